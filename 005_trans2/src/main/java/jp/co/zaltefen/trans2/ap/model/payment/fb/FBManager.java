package jp.co.zaltefen.trans2.ap.model.payment.fb;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.define.FBType;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.common.file.FileBinary;

/**
 * 外部支払情報システム
 */
public interface FBManager {

	/**
	 * 外部支払情報の作成
	 * 
	 * @param fbType FBタイプ
	 * @param list 支払情報
	 * @return FileBinary
	 * @throws TException
	 */
	public List<FileBinary> makeFB(FBType fbType, List<PaymentControl> list) throws TException;

	/**
	 * 外部支払情報の作成
	 * 
	 * @param fbType FBタイプ
	 * @param list 支払情報
	 * @return FileBinary
	 * @throws TException
	 */
	public List<FileBinary> processFB(FBType fbType, List<PaymentControl> list) throws TException;

	/**
	 * 外部支払情報作成中フラグのみクリア
	 * 
	 * @param list
	 * @throws TException
	 */
	public void endFB(List<PaymentControl> list) throws TException;

}
