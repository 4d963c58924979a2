package jp.co.zaltefen.trans2.model.slip;

/** SlipApprove. */
public interface SlipApprove {
}
