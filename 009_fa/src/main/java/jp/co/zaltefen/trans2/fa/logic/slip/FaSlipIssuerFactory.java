/*
 * Maps a transaction type code to the FA slip issuer component that handles it, fetched from the
 * container through TModel.getComponent.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import jp.co.zaltefen.trans2.model.TModel;

/**
 * FA伝票発行クラスを取得するFactory
 */
public class FaSlipIssuerFactory extends TModel {

	/**
	 * FA伝票発行クラスを取得する
	 * 
	 * @param transactKbn
	 * @return FA伝票発行クラス
	 */
	public FaSlipIssuer getSlipIssuer(int transactKbn) {

		if (1 == transactKbn) { // 取得伝票発行クラスを取得
			return (FaAcquisitionSlipIssuer) getComponent(FaAcquisitionSlipIssuer.class);

		} else if (5 == transactKbn) { // 除却伝票発行クラスを取得
			return (FaRemoveSlipIssuer) getComponent(FaRemoveSlipIssuer.class);

		} else if (4 == transactKbn) { // 売却除却伝票発行クラスを取得
			return (FaSellSlipIssuer) getComponent(FaSellSlipIssuer.class);

		} else if (2 == transactKbn) { // 振替伝票発行クラスを取得
			// Codes 2 and 3 both return the move issuer, just as 13 and 14 both return
			// FaJokyoEntrySlipIssuer.
			return (FaMoveSlipIssuer) getComponent(FaMoveSlipIssuer.class);

		} else if (3 == transactKbn) { // 振替伝票発行クラスを取得
			return (FaMoveSlipIssuer) getComponent(FaMoveSlipIssuer.class);

		} else if (6 == transactKbn) { // 減損伝票発行クラスを取得
			return (FaImpairmentSlipIssuer) getComponent(FaImpairmentSlipIssuer.class);

		} else if (13 == transactKbn || 14 == transactKbn) {
			return (FaJokyoEntrySlipIssuer) getComponent(FaJokyoEntrySlipIssuer.class);

		} else if (17 == transactKbn) { // 一括売却除却
			return (FaPackageSellSlipIssuer) getComponent(FaPackageSellSlipIssuer.class);

		} else if (10 == transactKbn) { // 月次償却
			return (FaDepreciationSlipIssuer) getComponent(FaDepreciationSlipIssuer.class);

		} else if (12 == transactKbn) { // 圧縮記帳
			return (FaAssyukuSlipIssuer) getComponent(FaAssyukuSlipIssuer.class);

		} else if (15 == transactKbn) {
			return (FaJokyoDeprSlipIssuer) getComponent(FaJokyoDeprSlipIssuer.class);

		} else if (16 == transactKbn) {
			return (FaJokyoInterestSlipIssuer) getComponent(FaJokyoInterestSlipIssuer.class);

		}
		// Any code not matched above, such as 7, yields null.
		return null;
	}
}
