package jp.co.zaltefen.trans2.ow.model.shipbuild;

/** ShipbuildContractInfomationManager */
public interface ShipbuildContractInfomationManager {
}
