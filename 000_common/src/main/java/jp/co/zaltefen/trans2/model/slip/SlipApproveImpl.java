package jp.co.zaltefen.trans2.model.slip;

/** SlipApproveImpl. */
public abstract class SlipApproveImpl extends jp.co.zaltefen.trans2.model.TModel implements SlipApprove {
}
