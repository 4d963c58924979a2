package jp.co.zaltefen.trans2.model.vessel;

import jp.co.zaltefen.trans2.model.TModel;

/** VesselManagerImpl */
public class VesselManagerImpl extends TModel implements VesselManager {
}
