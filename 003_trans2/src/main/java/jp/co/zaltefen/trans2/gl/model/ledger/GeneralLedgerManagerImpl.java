/*
 * Fetches a general ledger book through the GeneralLedgerGetter component and hands it back as the
 * book object, as report bytes, or as Excel bytes. Each public method calls getBook first and
 * returns null when the book is null or empty, before any size check runs. Output larger than the
 * configured limit raises TFileSizeOverException. Report and Excel bytes are first saved under the
 * error directory, and the exception carries the saved path, while an oversized book is only
 * rejected. The two static settings are read once at class load and shared by every instance.
 */
package jp.co.zaltefen.trans2.gl.model.ledger;

import java.io.IOException;
import java.util.MissingResourceException;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.exception.TFileSizeOverException;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.excel.GeneralLedgerExcel;
import jp.co.zaltefen.trans2.gl.report.GeneralLedgerLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 総勘定元帳マネージャ実装クラス
 */
public class GeneralLedgerManagerImpl extends TModel implements GeneralLedgerManager {

	/** レスポンスの上限 */
	protected static int responseMaxSize;

	/** レスポンスエラー時の出力ファイル先 */
	protected static String responseErrorOutputDir;

	static {
		// If a property lookup throws MissingResourceException, the rest of the block is skipped,
		// so the size limit stays 0 and the directory stays null.
		try {
			responseMaxSize = Util.avoidNullAsInt(ServerConfig.getProperty("trans.response.max.size"));

			responseErrorOutputDir = ServerConfig.getProperty("trans.response.error.output.dir");

		} catch (MissingResourceException e) {
			// 無視
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerManager#get(jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition)
	 */
	public GeneralLedgerBook get(GeneralLedgerGetterCondition condition) throws TException {

		GeneralLedgerBook book = getBook(condition);

		// Returning null here keeps empty results from being serialized or size-checked.
		if (book == null || book.isEmpty()) {
			return null;

		}

		// The book is serialized only to measure its size; nothing is written to disk for this
		// path.
		if (!checkFileSize(ResourceUtil.toBinarry(book))) {
			// "データサイズが大きすぎます。検索条件を変更して下さい。"
			throw new TFileSizeOverException("W01143");
		}

		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerManager#getReport(jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition)
	 */
	public byte[] getReport(GeneralLedgerGetterCondition condition) throws TException {

		GeneralLedgerBook book = getBook(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		GeneralLedgerLayout layout = createLayout();
		byte[] data = layout.getReport(book);

		// On overflow the caller gets no data, only the path where the report was saved.
		if (!checkFileSize(data)) {
			String savePath = getSavePath(condition, ".pdf");
			saveFile(savePath, data);

			// "データサイズが大きすぎます。XX1へ保存をしました。"
			throw new TFileSizeOverException("W01144", savePath);
		}

		return data;
	}

	/**
	 * レイアウトクラス生成
	 * 
	 * @return 総勘定元帳レイアウトクラス
	 * @throws TException
	 */
	protected GeneralLedgerLayout createLayout() throws TException {
		GeneralLedgerLayout layout = new GeneralLedgerLayout(getUser().getLanguage());
		return layout;
	}

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerManager#getExcel(jp.co.zaltefen.trans2.gl.model.ledger.GeneralLedgerGetterCondition)
	 */
	public byte[] getExcel(GeneralLedgerGetterCondition condition) throws TException {

		GeneralLedgerBook book = getBook(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		GeneralLedgerExcel layout = createExcel();
		byte[] data = layout.getExcel(book);

		if (!checkFileSize(data)) {
			// The extension follows TExcel.isExcelXml, so it matches whichever workbook format the
			// Excel builder produced.
			String savePath = getSavePath(condition, TExcel.isExcelXml() ? ".xlsx" : ".xls");
			saveFile(savePath, data);

			// "データサイズが大きすぎます。XX1へ保存をしました。"
			throw new TFileSizeOverException("W01144", savePath);
		}

		return data;
	}

	/**
	 * Excelクラス生成
	 * 
	 * @return 総勘定元帳レイアウトクラス
	 */
	protected GeneralLedgerExcel createExcel() {
		GeneralLedgerExcel layout = new GeneralLedgerExcel(getUser().getLanguage());
		return layout;
	}

	/**
	 * 総勘定元帳取得
	 * 
	 * @param condition 条件
	 * @return 総勘定元帳
	 * @throws TException
	 */
	protected GeneralLedgerBook getBook(GeneralLedgerGetterCondition condition) throws TException {

		// The getter is looked up per call through getComponent rather than held in a field.
		GeneralLedgerGetter dao = (GeneralLedgerGetter) getComponent(GeneralLedgerGetter.class);

		GeneralLedgerBook book = dao.get(condition);

		return book;
	}

	/**
	 * ファイルサイズチェック
	 * 
	 * @param data ファイル
	 * @return true:正常 false:レスポンスサイズ異常
	 */
	protected boolean checkFileSize(byte[] data) {

		// A limit of 0 or less disables the check. With a limit of 1000, 1000 bytes pass and 1001
		// bytes fail.
		if ((responseMaxSize > 0) && (data.length > responseMaxSize)) {
			return false;
		}

		return true;
	}

	/**
	 * ファイル保存
	 * 
	 * @param savePath 保存パス
	 * @param data 保存データ
	 * @throws TException
	 */
	protected void saveFile(String savePath, byte[] data) throws TException {

		try {
			// An IOException is wrapped as a TException so callers see the same exception type as
			// other failures.
			ResourceUtil.writeBinary(savePath, data);

		} catch (IOException e) {
			// E00032=ファイル {0} に書き込めません。
			throw new TException("E00032", new Object[] { e });
		}
	}

	/**
	 * 保存パス取得
	 * 
	 * @param condition 検索条件
	 * @param extension 拡張子
	 * @return 保存パス
	 */
	protected String getSavePath(GeneralLedgerGetterCondition condition, String extension) {

		// C00329=総勘定元帳
		String fileName = getWord("C00329");

		// 科目単位が科目以外の場合
		if (condition.getItemLevel() != ItemLevel.ITEM) {
			// C01821=総勘定元帳2
			fileName = getWord("C01821");
		}

		// The name becomes title_company_user_timestamp, so saves by different users or at
		// different seconds do not collide.
		fileName += "_" + getCompanyCode();
		fileName += "_" + getUserCode();
		fileName += "_" + DateUtil.toYMDHMSPlainString(getNow());

		// The directory and the name are joined with no separator, so the configured directory
		// must end with one.
		return responseErrorOutputDir + fileName + extension;
	}

}
