package jp.co.zaltefen.trans2.model.vessel;

/** VesselManager */
public interface VesselManager {
}
