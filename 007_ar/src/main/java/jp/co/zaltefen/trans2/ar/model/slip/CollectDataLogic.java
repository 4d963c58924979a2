package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.Date;
import java.util.List;

/**
 * Reads erasing data rows and sets or clears the erasing slip date and number they point to.
 */
public interface CollectDataLogic {

	/**
	 * 条件により掲示データを取得する
	 * @param param
	 * @return 掲示データList
	 */
	public List<AR_KAI_DAT> getCollectDataList(CollectDataCondition param);

	/**
	 * 消込を消す(掲示データ)
	 * @param kaiDat 掲示データ
	 */
	public void clearErasingSlip(AR_KAI_DAT kaiDat);

	/**
	 * 消込を登録する(掲示データ)
	 * @param kaiDat 掲示データ
	 * @param erasingSlipDate 消込伝票の日付
	 * @param erasingSlipNo 消込番号
	 */
	public void entryErasingSlip(AR_KAI_DAT kaiDat, Date erasingSlipDate, String erasingSlipNo);

}
