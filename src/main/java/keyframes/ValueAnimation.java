package keyframes;

public class ValueAnimation<T> {
    public final KeyframeValues<T> valueHolder = new KeyframeValues<>();
    public T value = null;

    // Stores the given values in the holder and hands it to getValue.
    public final Object evaluate(Object startValue, Object endValue) {
        valueHolder.startValue = (T) startValue;
        valueHolder.endValue = (T) endValue;
        return getValue(valueHolder);
    }

    public ValueAnimation(){}

    /**
     * Unchecked cast of w_2 to T.
     */
    public ValueAnimation(T value){
        this.value = (T) value;
    }

    /**
     * Ignores the pair and returns the fixed value, which is null after the no-argument
     * constructor.
     */
    public T getValue(KeyframeValues<T> keyframeValues) {
        return value;
    }
}
