package jp.co.zaltefen.trans.owner.ui.servlet;

import jp.co.zaltefen.trans2.model.TModel;

/** OW0060FixedAssetInformationRegistrationManagerImpl */
public class OW0060FixedAssetInformationRegistrationManagerImpl extends TModel implements OW0060FixedAssetInformationRegistrationManager {
}
