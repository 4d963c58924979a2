package jp.co.zaltefen.trans2.model.slip;

/** SlipAttachmentManagerImpl. */
public class SlipAttachmentManagerImpl extends jp.co.zaltefen.trans2.model.TModel implements SlipAttachmentManager {
}
