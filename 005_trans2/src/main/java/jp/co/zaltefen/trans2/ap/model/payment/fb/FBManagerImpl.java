package jp.co.zaltefen.trans2.ap.model.payment.fb;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.define.FBType;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControlDao;
import jp.co.zaltefen.trans2.common.exception.TMessageListException;
import jp.co.zaltefen.trans2.common.file.FileBinary;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 外部支払情報システム
 */
public class FBManagerImpl extends TModel implements FBManager {

	/**
	 * 外部支払情報の作成<br>
	 * <ul>
	 * <li>外部支払情報作成中フラグの更新</li>
	 * <li>外部支払情報の作成</li>
	 * <li>外部支払情報作成中フラグのクリア</li>
	 * </ul>
	 * 
	 * @param fbType FBタイプ
	 * @param list 支払情報
	 * @return FileBinary
	 * @throws TException
	 */
	@Override
	public List<FileBinary> makeFB(FBType fbType, List<PaymentControl> list) throws TException {
		try {

			// processFB clears the in-progress flag on success and on a check failure. endFB then
			// records file creation for the same list.
			List<FileBinary> binaryList = processFB(fbType, list);

			endFB(list);

			return binaryList;

		} catch (TMessageListException e) {

			// On a check failure, only controls reported with message ID I00184 get endFB. Their
			// accept number comes from the sub-message ID and the company from this model. Other
			// TException types are not caught, so no endFB runs for them.
			List<PaymentControl> endList = new ArrayList<PaymentControl>();

			for (Message msg : e.getList()) {

				if (!"I00184".equals(msg.getMessageID())) {
					continue;
				}

				PaymentControl ctl = new PaymentControl();
				ctl.setCompanyCode(getCompanyCode());
				ctl.setAcceptNo(msg.getSubMessageID());

				endList.add(ctl);
			}

			if (!endList.isEmpty()) {
				endFB(endList);
			}

			// The exception is always rethrown after the partial endFB.
			throw e;
		}
	}

	/**
	 * 外部支払情報の作成<br>
	 * <ul>
	 * <li>外部支払情報作成中フラグの更新</li>
	 * <li>チェック</li>
	 * <li>外部支払情報の作成</li>
	 * </ul>
	 * 
	 * @param fbType FBタイプ
	 * @param list 支払情報
	 * @return FileBinary
	 * @throws TException
	 */
	@Override
	public List<FileBinary> processFB(FBType fbType, List<PaymentControl> list) throws TException {
		// 作成中フラグを更新
		exclude(list);

		// FBファイル作成クラスの取得
		FBFileCreator creator = (FBFileCreator) getComponent(fbType.toString());

		// 支払明細情報の設定
		creator.set(list);
		// チェック
		List<Message> errList = creator.inspect();

		// エラーがあれば処理を切り上げる
		if (!errList.isEmpty()) {
			// Clear the flag set by exclude before skipping convert.
			cancelExclude(list);
			throw new TMessageListException("W01151", errList);
		}

		// FBファイル作成処理
		List<FileBinary> binaryList = creator.convert();

		// Here the flag is cleared after every file is built. An exception from convert leaves it
		// set.
		cancelExclude(list);
		return binaryList;
	}

	/**
	 * 作成中フラグをセットし、排他制御を行う
	 * 
	 * @param list 支払コントロール
	 * @throws TException
	 */
	protected void exclude(List<PaymentControl> list) throws TException {

		// 排他処理
		for (PaymentControl ctl : list) {
			// Every control is checked before startProcess runs, so a single missing or already
			// journalized control throws before any flag is set.
			exclude(ctl);
		}

		// コントロール更新処理
		PaymentControlDao dao = (PaymentControlDao) getComponent(PaymentControlDao.class);
		dao.startProcess(list);
	}

	/**
	 * 対象データをロックすることで排他処理を行う
	 * 
	 * @param ctl 支払コントロール
	 * @throws TException
	 */
	protected void exclude(PaymentControl ctl) throws TException {

		String acceptNo = ctl.getAcceptNo();

		// 排他処理(ロック)
		PaymentControlDao dao = (PaymentControlDao) getComponent(PaymentControlDao.class);
		PaymentControl nowctl = dao.get(ctl.getCompanyCode(), ctl.getAcceptNo());

		// 伝票が削除されていないかどうか(該当のデータがない場合)
		if (nowctl == null) {
			throw new TException("I00085", new Object[] { acceptNo });
		}

		// 対象が処理済みではないか
		if (nowctl.getJournalIssuerDate() != null) {
			throw new TException("I00086", new Object[] { acceptNo });
		}
	}

	/**
	 * 外部支払情報作成中フラグをクリアする
	 * 
	 * @param list
	 * @throws TException
	 */
	protected void cancelExclude(List<PaymentControl> list) throws TException {
		PaymentControlDao dao = (PaymentControlDao) getComponent(PaymentControlDao.class);
		dao.endProcess(list);
	}

	/**
	 * （支払コントロール）外部支払ファイル作成日を更新する
	 * 
	 * @param list 支払コントロール
	 * @throws TException
	 */
	@Override
	public void endFB(List<PaymentControl> list) throws TException {
		PaymentControlDao dao = (PaymentControlDao) getComponent(PaymentControlDao.class);
		dao.endFB(list);
	}

}
