package app.api

import app.auth.HttpClient

/** The backend client the feedback screen sends its feature rating through. */
class FeedbackClient(val client: HttpClient)
