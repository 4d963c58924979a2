package jp.co.zaltefen.trans2.ar.model.accept;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;

/**
 * 入金仕訳エントリdaoインターフェース
 */
public interface JournalDepositDataDao {

	/**
	 * 入金データを登録
	 * @param depositDatas 入金データリスト
	 * @throws TErroneousCashInDataException
	 * @throws TException
	 */
	public void entry(List<DepositDataDetail> depositDatas) throws TErroneousCashInDataException, TException;
}
