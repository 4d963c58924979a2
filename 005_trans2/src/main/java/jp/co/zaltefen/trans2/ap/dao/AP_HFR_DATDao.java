package jp.co.zaltefen.trans2.ap.dao;

public interface AP_HFR_DATDao {
}
