package jp.co.zaltefen.trans2.model.slip;

/** SWK_DTLDao. */
public interface SWK_DTLDao {
}
