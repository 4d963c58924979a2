/*
 * Produces Excel bytes of journal data while holding an exclusive lock keyed by company, user and
 * program. getExcel takes the lock, loads rows through JournalizingDataExportDao and, when there
 * are any, gathers them for the workbook. In difference mode ("0") it also registers each row in
 * FA_IF_CTL through FaIfCtlDao, which keeps the DAO's difference query from picking those slips
 * again. It then builds the workbook in the user's language, releases the lock and returns the
 * bytes, or null when no rows were found.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.excel.JournalizingDataExportExcel;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.security.ProgramExclusiveManager;

/**
 * 仕訳データ出力Managerクラス
 */
public class JournalizingDataExportManagerImpl extends TModel implements JournalizingDataExportManager {

	/**
	 * 仕訳データを取得し、Excel形式で出力する
	 * 
	 * @param condition
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] getExcel(JournalizingDataGetterCondition condition) throws TException {
		try {
			// 排他制御
			lock();

			JournalizingDataExportDao dao = (JournalizingDataExportDao) getComponent(JournalizingDataExportDao.class);
			List<JournalizingData> list = dao.get(condition);

			// 帳票データ作成
			byte[] data = null;
			// A null or empty result skips both registration and Excel creation, so data stays
			// null and null is returned.
			if (list != null && !list.isEmpty()) {
				List<JournalizingData> currentList = new ArrayList<JournalizingData>();

				FaIfCtlDao ifDao = (FaIfCtlDao) getComponent(FaIfCtlDao.class);

				// 出力対象
				String outputTarget = condition.getOutputTarget();

				// 仕訳情報を格納
				for (int i = 0; i < list.size(); i++) {
					JournalizingData bean = list.get(i);

					currentList.add(bean);

					// 出力対象が差分
					if (outputTarget.equals("0")) {

						// FA仕訳データ連携制御テーブル用情報取得
						FaIfCtl faIfCtl = getFaIfCtl(bean);

						// FA仕訳データ連携制御に登録
						ifDao.entry(faIfCtl);
					}
				}

				// Excel作成
				JournalizingDataExportExcel layout = createExcel();
				// currentList holds the same beans in the same order as the DAO's list.
				data = layout.getExcel(condition, currentList);

			}

			// 排他制御 解除
			unlock();

			if (data == null) {
				return null;
			}

			return data;

		} catch (Exception e) {
			throw new TException(e);
		}

	}

	/**
	 * @return JournalizingDataExportExcel
	 */
	protected JournalizingDataExportExcel createExcel() {
		// The workbook's language is taken from the logged-in user.
		return new JournalizingDataExportExcel(getUser().getLanguage());
	}

	/**
	 * 排他制御
	 * 
	 * @throws TException
	 */
	@SuppressWarnings("deprecation")
	public void lock() throws TException {

		ProgramExclusiveManager manager = (ProgramExclusiveManager) getComponent(ProgramExclusiveManager.class);

		// unlock must pass the same company, user and program codes to release this lock.
		manager.exclude(getCompanyCode(), getUserCode(), getProgramCode());
	}

	/**
	 * 排他制御 解除
	 * 
	 * @throws TException
	 */
	@SuppressWarnings("deprecation")
	public void unlock() throws TException {

		ProgramExclusiveManager manager = (ProgramExclusiveManager) getComponent(ProgramExclusiveManager.class);

		manager.cancelExclude(getCompanyCode(), getUserCode(), getProgramCode());

	}

	/**
	 * FA仕訳データ連携制御テーブル用情報取得
	 * 
	 * @param list
	 * @return FaIfCtl
	 */
	protected FaIfCtl getFaIfCtl(JournalizingData list) {
		// Only four fields are copied; CNT_TEK takes the line summary IF_GYO_TEK.
		FaIfCtl faIfCtl = new FaIfCtl();

		faIfCtl.setKAI_CODE(list.getKAI_CODE());
		faIfCtl.setCNT_DEN_DATE(list.getIF_DEN_DATE());
		faIfCtl.setCNT_DEN_NO(list.getIF_DEN_NO());
		faIfCtl.setCNT_TEK(list.getIF_GYO_TEK());

		return faIfCtl;
	}

}
