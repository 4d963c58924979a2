package jp.co.zaltefen.trans2.model.slip;

/** SlipFleetMovementCheckerImpl. */
public class SlipFleetMovementCheckerImpl extends jp.co.zaltefen.trans2.model.TModel implements SlipFleetMovementChecker {
}
