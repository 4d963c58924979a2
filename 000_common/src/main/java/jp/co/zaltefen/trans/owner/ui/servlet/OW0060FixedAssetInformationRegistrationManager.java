package jp.co.zaltefen.trans.owner.ui.servlet;

/** OW0060FixedAssetInformationRegistrationManager */
public interface OW0060FixedAssetInformationRegistrationManager {
}
