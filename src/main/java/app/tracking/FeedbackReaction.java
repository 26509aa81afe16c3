/*
 * Three reactions declared from DISLIKE to LIKE, so ordinals 0 to 2 rise with approval.
 */
package app.tracking;

public enum FeedbackReaction
{
    DISLIKE,
    NEUTRAL,
    LIKE;
}
