/*
 * Builds fixed-width bank transfer data files for one payment acceptance number, or an error
 * report when the data fails validation. makeEpPaymentFbFile drives the flow: it claims the
 * payment's control rows through the DAO, loads the detail rows, checks every row, and checks
 * per-requester totals only when no row failed. On any error it marks the payment as not made,
 * releases the claim and returns a report. Otherwise it writes one byte file per run of rows
 * sharing a requester code, marks the payment as made and releases the claim. Grouping compares
 * each row with the one before it, so rows must arrive grouped by requester code.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ep.model.fbdata.FbDataErrorListBook;
import jp.co.zaltefen.trans2.ep.model.fbdata.FbDataErrorListToBookConverter;
import jp.co.zaltefen.trans2.ep.report.FbDataErrorListLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 自動払込仕訳ファイル 実装
 */
public class EpPaymentFbFileImpl extends TModel implements EpPaymentFbFile {

	/** 仕訳ファイルの文字コード */
	private static final Charset FB_CHARSET = Charset.forName("Windows-31J");

	/**
	 * 自動払込仕訳ファイルを作成する
	 * 
	 * @param payment
	 * @return 自動払込仕訳ファイルのモデル
	 * @throws TException
	 */
	@Override
	public EpPaymentFbDataMake makeEpPaymentFbFile(Payment payment) throws TException {
		// Receives either the report bytes or the parallel file-name and file-content lists, never
		// both from this method.
		EpPaymentFbDataMake fbDataMake = new EpPaymentFbDataMake();

		// e---------------------排他処理---------------------e
		exclusionFbFile(payment);
		// e---------------------排他処理---------------------e

		// e--------------仕訳ファイル情報を取得--------------e
		List<EpPaymentFbData> list = getEpPaymentFbDate(payment);
		// 排他処理後に仕訳情報がありのチェック
		if (list.isEmpty()) {
			// Stopping here on an empty list means makeFBDataFile always has at least one row, so
			// it never writes a file holding only a trailer and end record.
			throw new TException("I00051");
		}
		// e--------------仕訳ファイル情報を取得--------------e

		// e------------仕訳ファイルエラーをチェック------------e
		// エラーの社員を収容用
		Map<String, EpPaymentFbErrorData> fbErrMap = new TreeMap<String, EpPaymentFbErrorData>();
		// The freshly created map is replaced by the one returned. Keys are employee codes, so the
		// TreeMap keeps the report in employee-code order, and a later error for the same code
		// replaces the earlier one.
		fbErrMap = fbFileErrorCheck(list);

		// The total check runs only when every row passed. A report therefore shows either row
		// errors or total-overflow errors, never a mix of both.
		if (fbErrMap.isEmpty()) {
			sumFuriKinCheck(list, fbErrMap);
		}
		// e------------仕訳ファイルエラーをチェック------------e

		// e---------エラー情報がある場合はエラーコード返却---------e
		if (!fbErrMap.isEmpty()) {
			// 仕訳ファイル正常ファイル作成未のステータスを設定する
			payment.setMakeFbDate(false);
			// 抱合済ステータスを戻す
			releaseFbFile(payment);
			// エラーリポート作成
			byte[] report = getReport(payment, fbErrMap);
			// getReport returns null when the converted book is empty, so the caller may get a
			// result with neither report data nor files.
			fbDataMake.setReportData(report);
			return fbDataMake;
		}
		// e---------エラー情報がある場合はエラーコードを返却---------e

		// e-----------仕訳ファイル情報をセットして戻す-----------e
		makeFBDataFile(list, fbDataMake);
		// e-----------仕訳ファイル情報をセットして戻す-----------e

		// 仕訳ファイルを作成したステータスを設定する
		payment.setMakeFbDate(true);
		// 仕訳ファイル抱合ステータスを戻す
		releaseFbFile(payment);

		// The status is set before the claim is released, so the release call receives the payment
		// with its made flag already updated.
		return fbDataMake;
	}

	/**
	 * 排他処理
	 * 
	 * @param payment
	 * @throws TException
	 */
	public void exclusionFbFile(Payment payment) throws TException {
		// The claim is scoped by company, acceptance number and the not-ended flag. The DAO
		// returns an affected-row count, and zero is treated as the payment being unavailable.
		PaymentControlStaffDao dao = (PaymentControlStaffDao) getComponent(PaymentControlStaffDao.class);

		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
		condition.setCompany(getCompany());
		condition.setAcceptNo(payment.getAcceptNo());
		condition.setNotEndDate(true);

		// SQLを実行
		int recordCount = dao.exclusion(condition);

		if (recordCount == 0) {
			// The acceptance number is passed as the message argument so the user can see which
			// payment could not be claimed.
			throw new TException("I00053", new Object[] { payment.getAcceptNo() });
		}

	}

	/**
	 * 排他解除
	 * 
	 * @param payment
	 * @throws TException
	 */
	public void releaseFbFile(Payment payment) throws TException {
		PaymentControlStaffDao dao = (PaymentControlStaffDao) getComponent(PaymentControlStaffDao.class);

		// Both the success path and the error path call this after the status flag is set; it is
		// not called when an exception escapes makeEpPaymentFbFile.
		dao.release(payment);
	}

	/**
	 * 仕訳ファイル情報を取得
	 * 
	 * @param payment
	 * @return List<EpPaymentFbData> 支払明細入力情報
	 * @throws TException
	 */
	public List<EpPaymentFbData> getEpPaymentFbDate(Payment payment) throws TException {

		EpPaymentFbDataCondition condition = new EpPaymentFbDataCondition();
		// Filters by company code, whereas exclusionFbFile passes the company object to its
		// condition.
		condition.setCompanyCode(getCompanyCode());
		condition.setAcceptNo(payment.getAcceptNo());

		// Daoの取得
		EpPaymentFbDataDao dao = (EpPaymentFbDataDao) getComponent(EpPaymentFbDataDao.class);

		// 支払明細を取得
		List<EpPaymentFbData> list = dao.get(condition);

		// The row order returned by the DAO is the order every later step relies on for grouping
		// by requester code.
		return list;
	}

	/**
	 * 仕訳ファイルエラー情報チェック
	 * 
	 * @param list ファイル情報
	 * @return Map<String, EpPaymentFbErrorData> エラー情報
	 */
	public Map<String, EpPaymentFbErrorData> fbFileErrorCheck(List<EpPaymentFbData> list) {

		Map<String, EpPaymentFbErrorData> fbErrMap = new TreeMap<String, EpPaymentFbErrorData>();

		// e-----------------エラー情報取得-----------------e
		boolean isError = false;
		// 項目なし
		String langCode = ServerConfig.getSystemLanguageCode();
		// The labels are looked up once per call in the server's system language, not once per
		// row.
		String notSet = MessageUtil.getWord(langCode, "C02646");
		// 項目に全角文字が含まれている
		String hasFull = MessageUtil.getWord(langCode, "C02647");
		// データ項目なし
		String haveNotCode = MessageUtil.getWord(langCode, "C04265");
		// 振込金額が0
		String haveNotFuriKin = MessageUtil.getWord(langCode, "C04266");
		// 桁数オーバー
		String digitOver = MessageUtil.getWord(langCode, "C03501");
		// 口座番号が8桁以上のエラー
		String cbkNoOver = MessageUtil.getWord(langCode, "C04283");

		// e-------------エラーの仕訳情報をチェック--------------e
		for (int i = 0; i < list.size(); i++) {

			// One error object is made per row, and only the columns whose check failed are filled
			// in.
			EpPaymentFbErrorData err = new EpPaymentFbErrorData();

			isError = false;

			EpPaymentFbData fbData = list.get(i);

			// 振込依賴者コード
			if (Util.isNullOrEmpty(fbData.getFuriCbkCode())) {
				// In each column only the first failing condition is reported. For the requester
				// column, the account-number length is tested only after the code is present and
				// equal to CbkCbkCode; an 8-digit account number such as 12345678 is then reported
				// here, not in the account column.
				err.setFuriCbkCode(notSet);
				isError = true;
			} else if (!Util.avoidNullNT(fbData.getFuriCbkCode()).equals(Util.avoidNullNT(fbData.getCbkCbkCode()))) {
				err.setFuriCbkCode(haveNotCode);
				isError = true;
			} else if (Util.avoidNullNT(fbData.getEmpYknNo()).length() > 7) {
				// 口座番号の桁数が8以上のエラー
				err.setFuriCbkCode(cbkNoOver);
				isError = true;
			}

			// 振込先銀行コード
			if (Util.isNullOrEmpty(fbData.getEmpFuriBnkCode())) {
				err.setEmpFuriBnkCode(notSet);
				isError = true;
			} else if (Util.isNullOrEmpty(fbData.getBankTransferCode())) {
				err.setEmpFuriBnkCode(haveNotCode);
				isError = true;
			} else if (hasFullChar(fbData.getBankTransferKanaCode())) {
				err.setEmpFuriBnkCode(hasFull);
				isError = true;
			}

			// 振込先支店コード
			if (Util.isNullOrEmpty(fbData.getEmpFuriStnCode())) {
				err.setEmpFuriStnCode(notSet);
				isError = true;
			} else if (Util.isNullOrEmpty(fbData.getBankTransferStnCode())) {
				err.setEmpFuriStnCode(haveNotCode);
				isError = true;
			} else if (hasFullChar(fbData.getBankTransferStnKanaCode())) {
				err.setEmpFuriStnCode(hasFull);
				isError = true;
			}

			// 振込先口座区分
			if (fbData.getEmpKozaKbn() != 1 && fbData.getEmpKozaKbn() != 2) {
				// Only 1 and 2 pass. The value is written unpadded as the one-character
				// deposit-type field of each data record.
				err.setEmpKozaKbn(getWord("C11826")); // 預金種目エラー
				isError = true;
			}

			// 振込先口座番号
			if (Util.isNullOrEmpty(fbData.getEmpYknNo())) {
				err.setEmpYknNo(notSet);
				isError = true;
			}

			// 受取人カナ
			if (Util.isNullOrEmpty(fbData.getEmpYknKana())) {
				err.setEmpYknKana(notSet);
				isError = true;
			} else if (hasFullChar(fbData.getEmpYknKana())) {
				err.setEmpYknKana(hasFull);
				isError = true;
			}

			// 振込金額
			if (DecimalUtil.isNullOrZero(fbData.getFuriKin())) {
				// A null amount counts as zero. A non-zero amount is rendered without trailing
				// zeros and checked with Util.isOverAmount against width 10, the width of the
				// amount field in the data record.
				err.setFuriKin(haveNotFuriKin);
				isError = true;
			} else if (Util.isOverAmount(DecimalUtil.avoidNull(fbData.getFuriKin()).stripTrailingZeros()
				.toPlainString(), 10, fbData.getDecKeta())) {
				err.setFuriKin(digitOver);
				isError = true;
			}

			if (isError) {
				err.setCompanyCode(fbData.getCompanyCode());
				err.setEmployeeCode(fbData.getEmployeeCode());
				err.setEmployeeName(fbData.getEmpName());
				// The row is added only if at least one check failed, and the company, employee
				// code and name identify it in the report.
				fbErrMap.put(fbData.getEmployeeCode(), err);
			}

		}
		// e-------------エラーの仕訳情報をチェック--------------e

		return fbErrMap;
	}

	/**
	 * 仕訳ファイルエラー金額のチェック
	 * 
	 * @param list 仕訳ファイル情報
	 * @param map エラーマップ
	 */
	public void sumFuriKinCheck(List<EpPaymentFbData> list, Map<String, EpPaymentFbErrorData> map) {
		// 振込依賴者コード
		String cbkCode = "";
		// 通貨の小数桁数
		int decKeta = 0;
		// 振込金額の合計
		BigDecimal sumFuriKin = new BigDecimal(BigInteger.ZERO);
		// エラーチェックの仕訳情報
		List<EpPaymentFbData> listData = new LinkedList<EpPaymentFbData>();

		// e-------------エラーの仕訳明細情報をチェック--------------e
		for (int i = 0; i < list.size(); i++) {

			// Walks the rows once, collecting consecutive rows with the same requester code into
			// listData and summing their amounts.
			EpPaymentFbData fbData = list.get(i);

			// 依頼人コードが変わった時に、合計金額の桁数チェック
			if (!cbkCode.equals(fbData.getFuriCbkCode())) {
				// 先頭のデータでない場合に、依頼人コードごとにファイルのエラーチェック
				if (i != 0) {
					// A change of requester code flushes the group just finished. With codes A, A,
					// B, the A group is checked when the first B row is reached, and B is checked
					// after the loop.
					sumFuriKinError(listData, sumFuriKin.stripTrailingZeros().toPlainString(), decKeta, map);
					// 新しい依頼人データの保持用
					listData = new LinkedList<EpPaymentFbData>();
				}

				// 変数を初期化
				sumFuriKin = new BigDecimal(BigInteger.ZERO);

				// The currency decimal count is taken from the first row of each group and used
				// for the whole group.
				cbkCode = fbData.getFuriCbkCode();
				decKeta = fbData.getDecKeta();
			}

			// 依頼人ごとに仕訳明細を保持する
			sumFuriKin = sumFuriKin.add(DecimalUtil.avoidNull(fbData.getFuriKin()));
			listData.add(fbData);
		}
		// 最後のデータのエラーチェック
		sumFuriKinError(listData, sumFuriKin.stripTrailingZeros().toPlainString(), decKeta, map);

		// e-------------エラーの仕訳明細情報をチェック--------------e
	}

	/**
	 * 仕訳ファイルエラー金額のチェック
	 * 
	 * @param list 仕訳ファイル情報
	 * @param furiKin 振込金額の合計
	 * @param decKeta 通貨の小数桁数
	 * @param map エラーマップ
	 */
	public void sumFuriKinError(List<EpPaymentFbData> list, String furiKin, int decKeta,
		Map<String, EpPaymentFbErrorData> map) {

		// Width 12 matches the total field of the trailer record. A group whose total fits adds
		// nothing to the map.
		if (!Util.isOverAmount(furiKin, 12, decKeta)) {
			return;
		}

		for (int i = 0; i < list.size(); i++) {

			EpPaymentFbData fbData = list.get(i);

			EpPaymentFbErrorData err = new EpPaymentFbErrorData();
			err.setCompanyCode(fbData.getCompanyCode());
			err.setEmployeeCode(fbData.getEmployeeCode());
			err.setEmployeeName(fbData.getEmpName());
			// Every row of an over-limit group gets the same total error, so each employee under
			// that requester appears in the report.
			err.setFuriKin(getWord("C11827"));

			// put replaces any entry already held for the employee code.
			map.put(fbData.getEmployeeCode(), err);
		}
	}

	/**
	 * エラー情報のリポートを作成して返却
	 * 
	 * @param payment
	 * @param fbErrMap エラー情報
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getReport(Payment payment, Map<String, EpPaymentFbErrorData> fbErrMap) throws TException {
		// Excelエラーリスト情報を作成する
		FbDataErrorListToBookConverter conv = (FbDataErrorListToBookConverter) getComponent(FbDataErrorListToBookConverter.class);
		FbDataErrorListBook book = conv.makeFbDataErrorList(getCompany(), payment.getAcceptNo(), fbErrMap);

		// A null or empty book yields a null report instead of an empty spreadsheet.
		if (book == null || book.isEmpty()) {
			return null;
		}

		// レイアウトクラスに渡す
		FbDataErrorListLayout layout = new FbDataErrorListLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;
	}

	/**
	 * 仕訳ファイル情報を作成して返却
	 * 
	 * @param list 仕訳ファイル情報
	 * @param fbDataMake
	 */
	public void makeFBDataFile(List<EpPaymentFbData> list, EpPaymentFbDataMake fbDataMake) {

		// 仕訳ファイル名、ファイル情報を保持
		List<String> fbDataFileName = new ArrayList<String>();
		// Parallel to fbDataFileName: the name at index n belongs to the bytes at index n.
		List<byte[]> fbDataFile = new ArrayList<byte[]>();

		// 仕訳ファイル作成用
		StringBuffer fileData = new StringBuffer("");

		// 仕訳が変わった時のチェック用
		// 振込依賴者コード
		String cbkCode = "";

		// Built when each group starts and used when that group is flushed.
		String fileName = "";

		// データの行合計
		int dataCount = 0;
		// 振込金額の合計
		BigDecimal sumFuriKin = new BigDecimal(BigInteger.ZERO);

		// e-------------ファイル情報を保持する--------------e
		for (int i = 0; i < list.size(); i++) {

			EpPaymentFbData fbData = list.get(i);

			// 依頼人コードが変わった時に、ファイル処理
			if (!cbkCode.equals(fbData.getFuriCbkCode())) {
				// 先頭データの場合は、以前依頼人コードが存在しないため、
				// 依頼人コードの変更した時に、フォームへの以前依頼人コードの集計データが未入力
				if (i != 0) {
					// 依頼人ごとの集計データ
					fileData.append("8");
					// データの件数
					fileData.append(addRightZero(String.valueOf(dataCount), 6));
					// 合計金額
					fileData.append(addRightZero(sumFuriKin.stripTrailingZeros().toPlainString(), 12));
					// スペースを追加
					fileData.append(addLeftSpaces("", 101));
					// 改行を追加
					fileData.append("\r\n");

					// エンドレコード
					fileData.append("9");
					// スペースを追加
					fileData.append(addLeftSpaces("", 119));
					// 改行を追加
					fileData.append("\r\n");

					// Fbデータファイル名とデータファイルを保持
					fbDataFileName.add(fileName);
					// Each file holds a header "1", one "2" per row, a trailer "8" with count and
					// total, and an end "9", each line ending in CRLF. With a 4-character bank
					// code, a 3-character branch code and a 1-character deposit type, every record
					// is 120 characters, e.g. trailer 1+6+12+101. getBytes uses the Windows-31J
					// charset.
					fbDataFile.add(fileData.toString().getBytes(FB_CHARSET));
				}

				// 依頼人ごとのファイルフォーム
				dataCount = 0;
				// 変数を初期化
				sumFuriKin = new BigDecimal(BigInteger.ZERO);

				cbkCode = fbData.getFuriCbkCode();
				// The name joins the drawing bank kana, the requester code and the acceptance
				// number. With kana ABC, code 0001 and acceptance number 12 it is ABC000112. Null
				// parts become empty, assuming avoidNullNT maps null to an empty string.
				fileName = Util.avoidNullNT(fbData.getDrawingBankKanaCode()) + Util.avoidNullNT(fbData.getFuriCbkCode())
					+ Util.avoidNullNT(fbData.getAcceptNo());

				// ファイルにクリアして、データをセットする
				fileData = new StringBuffer("");

				// 依頼データのヘッダーレコード
				// データ区分
				fileData.append("1");
				// 種別
				fileData.append("21");
				// コード区分
				fileData.append("0");
				// 依頼人コード
				fileData.append(addRightZero(fbData.getCbkIraiCode(), 10));
				// 依頼人名
				fileData.append(addLeftSpaces(fbData.getCbkIraiName(), 40));
				// 振込指定日
				fileData.append(getMMDDDate(fbData.getFuriDate()));
				// 仕向銀行コード
				fileData.append(Util.avoidNull(fbData.getFuriBnkCode()));
				// 仕向銀行カナ名
				fileData.append(addLeftSpaces(fbData.getDrawingBankKanaCode(), 15));
				// 仕向支店コード
				fileData.append(Util.avoidNull(fbData.getFuriStnCode()));
				// 仕向支店カナ名
				fileData.append(addLeftSpaces(fbData.getDrawingBankStnKanaCode(), 15));
				// 預金種目
				fileData.append(Util.avoidNull(fbData.getCbkYknKbn()));
				// 口座番号
				fileData.append(addRightZero(fbData.getCbkYknNo(), 7));
				// ダミー
				fileData.append(addLeftSpaces("", 17));
				// 改行を追加
				fileData.append("\r\n");
			}

			// データレコード
			// データ区分
			fileData.append("2");
			// 振込銀行コード
			fileData.append(Util.avoidNull(fbData.getEmpFuriBnkCode()));
			// 振込銀行カナ名
			fileData.append(addLeftSpaces(fbData.getBankTransferKanaCode(), 15));
			// 振込支店銀行コード
			fileData.append(Util.avoidNull(fbData.getEmpFuriStnCode()));
			// 振込支店銀行カナ名
			fileData.append(addLeftSpaces(fbData.getBankTransferStnKanaCode(), 15));
			// ダミー
			fileData.append(addLeftSpaces("", 4));
			// 預金種目
			fileData.append(Util.avoidNull(fbData.getEmpKozaKbn()));
			// 口座番号
			fileData.append(addRightZero(fbData.getEmpYknNo(), 7));
			// 受取人カナ名
			fileData.append(addLeftSpaces(fbData.getEmpYknKana(), 30));
			// 振込金額
			BigDecimal furiKin = DecimalUtil.avoidNull(fbData.getFuriKin());
			// Example: 1500.00 becomes "1500", then "0000001500". A fractional amount keeps its
			// point, so 12.5 becomes "00000012.5". Values longer than 10 characters are not cut,
			// which is why fbFileErrorCheck rejects them first.
			fileData.append(addRightZero(furiKin.stripTrailingZeros().toPlainString(), 10));
			// 識別表示：コード変更識別
			fileData.append("1");
			// ダミー
			fileData.append(addLeftSpaces("", 20));

			// 識別表示：設定により"7Y"または"7 "を出力
			Boolean isDiscern = Boolean.valueOf(ServerConfig.getProperty("trans.FB.format.header.7Ymode"));
			// The property is read for every data row. A missing value makes Boolean.valueOf false
			// and writes "7 ".
			fileData.append(isDiscern ? "7Y" : "7 ");
			// ダミー
			fileData.append(addLeftSpaces("", 7));
			// 改行を追加
			fileData.append("\r\n");

			// 金額に関する情報を保持する
			dataCount++;
			// The total is the sum of the padded amounts as written, and it feeds the group's
			// trailer record.
			sumFuriKin = sumFuriKin.add(furiKin);
		}
		// e-------------ファイル情報を保持する--------------e

		// e-----エンドレコード処理----e
		// 依頼人ごとの集計データ
		fileData.append("8");
		// データの件数
		fileData.append(addRightZero(String.valueOf(dataCount), 6));
		// 合計金額
		fileData.append(addRightZero(sumFuriKin.stripTrailingZeros().toPlainString(), 12));
		// スペースを追加
		fileData.append(addLeftSpaces("", 101));
		// 改行を追加
		fileData.append("\r\n");

		// エンドレコード
		fileData.append("9");
		// スペースを追加
		fileData.append(addLeftSpaces("", 119));
		// 改行を追加
		fileData.append("\r\n");

		// Fbデータファイル名とデータファイルを保持
		fbDataFileName.add(fileName);
		// Flushes the last group. The loop only flushes a group when the requester code changes,
		// so without this step the final requester's file would be lost.
		fbDataFile.add(fileData.toString().getBytes(FB_CHARSET));
		// e-----エンドレコード処理----e

		fbDataMake.setFbDataFileName(fbDataFileName);
		// The two lists hold one entry per requester group, in the order the groups appear in the
		// rows.
		fbDataMake.setFbDataFile(fbDataFile);
	}

	/**
	 * 半角カナチェック
	 * 
	 * @param code
	 * @return true:全角 false:半角
	 */
	protected boolean hasFullChar(String code) {

		String codeStr = code;

		// 半角小文字カタカナのみで構成されているかのチェック
		String ereErrStr = "[ｧｨｩｪｫｬｭｮｯ]+";
		// A value made only of small half-width kana is rejected even though each of those
		// characters is half-width.
		Pattern patternErr = Pattern.compile(ereErrStr);
		Matcher matcherErr = patternErr.matcher(codeStr);

		if (matcherErr.matches()) {
			return true;
		}

		// 半角カナ/半角英字/半角数字/半角記号(/,-,?,:,(,),･,.,,,',+)/半角スペースか否かのチェック
		String reg = "^[ｦ-ﾟA-Z0-9 /\\-?:()･.,'+]+$";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(codeStr);

		// Returns true, meaning invalid, when any character falls outside the allowed half-width
		// set. Lowercase Latin letters are therefore rejected, and so is an empty string, because
		// the pattern needs at least one character.
		return !matcher.matches();
	}

	/**
	 * 0を追加
	 * 
	 * @param code
	 * @param length
	 * @return 追加後のコード
	 */
	private String addRightZero(String code, int length) {
		// Pads on the left with zeros despite the name: ("42", 6) gives "000042". Null gives all
		// zeros, and input longer than the width is returned unchanged.
		if (code == null) {
			code = "";
		}
		int zeroNums = length - code.length();

		for (int i = 0; i < zeroNums; i++) {
			code = "0" + code;
		}

		return code;
	}

	/**
	 * スペースを追加
	 * 
	 * @param code
	 * @param length
	 * @return 追加後のコード
	 */
	private String addLeftSpaces(String code, int length) {
		// Null becomes a blank field of the full width.
		if (code == null) {
			code = "";
		}

		code = StringUtil.leftBX(code, length);
		// The remaining width is counted in Windows-31J bytes, so a multi-byte character gets
		// fewer trailing spaces. Spaces are appended after the value.
		int spacesNums = length - code.getBytes(FB_CHARSET).length;

		for (int i = 0; i < spacesNums; i++) {
			code = code + " ";
		}
		return code;
	}

	/**
	 * 年度なしの日付を取得 ex: 20160816->0816
	 * 
	 * @param date
	 * @return MMDD形式の日付
	 */
	private String getMMDDDate(Date date) {
		// Joins the second and third parts of the slash-separated date string, giving a four-digit
		// month and day for the header record.
		String[] ymd = StringUtil.split(DateUtil.toYMDString(date), "/");

		return ymd[1] + ymd[2];
	}
}
