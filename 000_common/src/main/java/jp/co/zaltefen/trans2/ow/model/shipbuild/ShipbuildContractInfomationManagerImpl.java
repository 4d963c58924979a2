package jp.co.zaltefen.trans2.ow.model.shipbuild;

import jp.co.zaltefen.trans2.model.TModel;

/** ShipbuildContractInfomationManagerImpl */
public class ShipbuildContractInfomationManagerImpl extends TModel implements ShipbuildContractInfomationManager {
}
