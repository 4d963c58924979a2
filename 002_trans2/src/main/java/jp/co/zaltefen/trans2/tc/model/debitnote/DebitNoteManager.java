package jp.co.zaltefen.trans2.tc.model.debitnote;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;

/**
 * 借方入力Manager
 */
public interface DebitNoteManager {

	/**
	 * 条件に合致する検索結果の取得
	 * 
	 * @param condition
	 * @return 検索結果
	 * @throws TException
	 */
	public DebitNoteBook getSearch(DebitNoteCondition condition) throws TException;

	/**
	 * DB更新
	 * 
	 * @param beans
	 * @throws TException
	 */
	public void insertDNData(List<DebitNoteViewObject> beans) throws TException;

	/**
	 * 削除
	 * 
	 * @param beans
	 * @throws TException
	 */
	public void deleteDNData(List<DebitNoteViewObject> beans) throws TException;

	/**
	 * プレビューデータの作成
	 * 
	 * @param bookList [0]:精算書, [1]:借方入力
	 * @return レポートバイト列
	 * @throws TException
	 */
	public byte[] getPreview(List<DebitNoteBook> bookList) throws TException;

	/**
	 * ログイン会社のTC制御情報を取得。無ければnullを返す
	 * 
	 * @return TCControl
	 * @throws TException
	 */
	public TCControl getTCControl() throws TException;

}
