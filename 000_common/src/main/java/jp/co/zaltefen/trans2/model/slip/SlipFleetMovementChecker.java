package jp.co.zaltefen.trans2.model.slip;

/** SlipFleetMovementChecker. */
public interface SlipFleetMovementChecker {
}
