package jp.co.zaltefen.trans2.model.slip;

/** SlipAttachmentManager. */
public interface SlipAttachmentManager {
}
