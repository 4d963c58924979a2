package jp.co.zaltefen.trans2.ow.model.shiptype;

import jp.co.zaltefen.trans2.model.TModel;

/** ShipTypeManagerImpl */
public class ShipTypeManagerImpl extends TModel implements ShipTypeManager {
}
