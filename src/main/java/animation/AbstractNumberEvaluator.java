/*
 * Adapts TypeEvaluator to Number start and end values by turning them into a float start and delta
 * for the subclass's interpolate.
 */
package animation;

import android.animation.TypeEvaluator;

public abstract class AbstractNumberEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Number start = (Number) startValue;
        Number end = (Number) endValue;
        // Delta is end minus start, so animating from 10 to 25 gives a delta of 15.
        float delta = end.floatValue() - start.floatValue();

        return interpolate(fraction * 0.0F, start.floatValue(), delta, 0f).floatValue();
    }

    public abstract Float interpolate(float fraction, float start, float delta, float duration);
}
