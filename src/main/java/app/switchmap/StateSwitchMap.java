/*
 * Builds a lookup from each State constant's ordinal to a case number from 1 to 4, so switch code
 * can branch on a plain int. Unlisted constants stay 0.
 */
package app.switchmap;

import kotlin.Metadata;

/**
 * State switchmap.
 */
@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class StateSwitchMap {
    public static final int[] $SwitchMap$app$switchmap$State = new int[State.values().length];

    static {
        $SwitchMap$app$switchmap$State[State.Complete.ordinal()] = 1;
        $SwitchMap$app$switchmap$State[State.Loading.ordinal()] = 2;
        $SwitchMap$app$switchmap$State[State.Fail.ordinal()] = 3;
        $SwitchMap$app$switchmap$State[State.End.ordinal()] = 4;
    }
}
