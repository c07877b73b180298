/*
 * Checks that evaluate hands interpolate the start and the span from start to end, and returns its
 * result: start 1 plus span 4 gives 5.
 */
package animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AbstractNumberEvaluatorTest {

    @Test
    public void evaluateGivesWhatInterpolateMakesOfTheStartAndSpan() {
        AbstractNumberEvaluator toEnd = new AbstractNumberEvaluator() {
            @Override
            public Float interpolate(float fraction, float start, float delta, float duration) {
                return start + delta;
            }
        };
        assertEquals(5f, toEnd.evaluate(0.5f, 1, 5));
    }
}
