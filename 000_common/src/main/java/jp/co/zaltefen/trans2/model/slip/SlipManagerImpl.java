package jp.co.zaltefen.trans2.model.slip;

/** SlipManagerImpl. */
public class SlipManagerImpl extends jp.co.zaltefen.trans2.model.TModel implements SlipManager {
}
