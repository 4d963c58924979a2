package jp.co.zaltefen.trans2.ow.model.shiptype;

/** ShipTypeManager */
public interface ShipTypeManager {
}
