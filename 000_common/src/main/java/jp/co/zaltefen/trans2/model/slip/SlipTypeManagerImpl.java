package jp.co.zaltefen.trans2.model.slip;

/** SlipTypeManagerImpl. */
public class SlipTypeManagerImpl extends jp.co.zaltefen.trans2.model.TModel implements SlipTypeManager {
}
