package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans2.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;

/**
 * 外部支払での伝票データの取得
 */
public interface ExternalPaymentBankTransferRequestLogic {

	/**
	 * 伝票データの取得
	 * @param params
	 * @return 伝票データ
	 */
	public List<ExternalPaymentBankTransferRequestOutputInstruction> getData(Map params);

	}
