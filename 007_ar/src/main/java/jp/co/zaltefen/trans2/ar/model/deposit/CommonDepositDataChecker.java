/*
 * Checks a general deposit (comprehensive transfer detail) file in two stages. checkForm reads the
 * raw file into fixed-length records and checks each record's length, record type, header type
 * code and order, throwing on the first problem it finds. checkLogic works on an already parsed
 * CommonCashInData and collects date-conversion and bank-account errors from every header and
 * detail into one exception. That exception is thrown at the end only if it holds any errors.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.file.TFileReader;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;

/**
 * 汎用入金（総合振込明細）チェッククラス
 */
public class CommonDepositDataChecker extends OtherSystemDepositDataCheckerImpl {

	@Override
	public void checkForm(ReceivePolicy policy, TFile tfQuery) throws TErroneousCashInDataException {

		// This object only carries the file name and input date so that each error content can
		// identify its source.
		OtherSystemDepositData data = new OtherSystemDepositData();
		TFileReader reader = null;

		try {

			reader = new TFileReader(tfQuery);

			data.setResorceName(tfQuery.getFileName());
			data.setTakenInDate(tfQuery.getInputDate());

			// 読み込み
			List<String> depaList = new ArrayList<String>();
			String line = null;

			// With line type "1" each line is one record, and reading stops at the first null or
			// empty line.
			if ("1".equals(policy.getLineType())) {
				// 1行ずつ読み込み
				while (!Util.isNullOrEmpty(line = reader.readLine())) {
					depaList.add(line);
				}

			} else {
				// 指定桁数ごとに読み込み
				String allLine = reader.readLine();

				// Otherwise one long line is cut into policy-length chunks. The remaining length
				// is the total bytes minus the bytes of the chunk just taken, so a 600-byte line
				// with length 200 leaves 400 bytes after the first chunk.
				while (Util.isNullOrEmpty(allLine) == false) {
					// 必ずレイアウトの1桁目からとる
					line = StringUtil.leftBX(allLine, policy.getLength());

					depaList.add(line);

					// 次のデータへ移動
					allLine = StringUtil.rightBX(allLine, allLine.getBytes().length
							- StringUtil.leftBX(allLine, policy.getLength()).getBytes().length);

				}
			}

			// The first record must start with "1", the header. An empty list is also rejected
			// here, with row 0.
			if (depaList == null || depaList.isEmpty() || !"1".equals(depaList.get(0).substring(0, 1))) {
				// 先頭レコードがヘッダでない場合
				TErroneousCashInDataException e = new TErroneousCashInDataException();

				String message = getMessage("W00242");
				e.addErrorContent(e.new ErrorContent(data, getNow(), 0, message));
				throw e;
			}

			int lineNo = 1;
			int endCount = 0;// 終了レコード件数
			// before starts as "1", so the leading header does not count as a change of record
			// type.
			String before = "1";
			boolean isData = false;
			boolean isTrailer = false;
			boolean isEnd = false;

			for (; lineNo <= depaList.size(); lineNo++) {

				line = depaList.get(lineNo - 1);

				// This compares the character count of the record with the layout length.
				if (policy.getLength() != line.length()) {
					// W00217=データ行の桁数がレイアウトと異なります。
					TErroneousCashInDataException e = new TErroneousCashInDataException();
					String message = getMessage("W00217");
					e.addErrorContent(e.new ErrorContent(data, getNow(), lineNo, message));
					throw e;
				}

				int startIndex = 0;
				int endIndex = 1;

				// The record type is column 1 and the type code is columns 2–3, taken as
				// substring(1, 3).
				String recordType = line.substring(startIndex, endIndex);
				startIndex = endIndex;
				endIndex += 2;
				String typeCode = line.substring(startIndex, endIndex);

				if (!("1".equals(recordType) || "2".equals(recordType) || "8".equals(recordType) || "9"
						.equals(recordType))) {
					// W00244=データ中のレコード区分が不正です。
					TErroneousCashInDataException e = new TErroneousCashInDataException();
					String message = getMessage("W00244");
					e.addErrorContent(e.new ErrorContent(data, getNow(), lineNo, message));
					throw e;
				}

				// ヘッダの種別コードcheck
				if ("1".equals(recordType)) {
					// A header's type code must be "01" or "03".
					if (!"01".equals(typeCode) && !"03".equals(typeCode)) {
						// W00243=データ中の総合振込種別コードが不正です。
						TErroneousCashInDataException e = new TErroneousCashInDataException();
						String message = getMessage("W00243");
						e.addErrorContent(e.new ErrorContent(data, getNow(), lineNo, message));
						throw e;
					}

				}

				// レコード区分が切り替わった場合、前のレコード区分との並び順を確認する
				if (!recordType.equals(before)
						&& (("2".equals(recordType) && !"1".equals(before))
								|| ("8".equals(recordType) && !"2".equals(before))
								|| ("9".equals(recordType) && !"8".equals(before))
								|| ("1".equals(recordType) && !"8".equals(before) && lineNo != 1))) {

					// W00245=他システムから送られてきた入金データのフォーマットが異なります。
					TErroneousCashInDataException e = new TErroneousCashInDataException();
					// Reached when the type changes to a wrong predecessor. A 2 must follow a 1,
					// an 8 must follow a 2, a 9 must follow an 8, and a later 1 must follow an 8.
					// Repeats of the same type pass, so 1,2,2,8,1,2,8,9 is valid, while 1,8 fails
					// at row 2.
					String message = getMessage("W00245");
					e.addErrorContent(e.new ErrorContent(data, getNow(), lineNo, message));
					throw e;

				}

				if ("9".equals(recordType)) {
					isEnd = true;

					// Consecutive 9 records pass the order check because the type does not change,
					// so the second one is caught by this counter.
					if (++endCount > 1) {
						// W01146=終了レコードが複数存在すれるデータは取込めません。
						TErroneousCashInDataException e = new TErroneousCashInDataException();
						String message = getMessage("W01146");
						e.addErrorContent(e.new ErrorContent(data, getNow(), lineNo, message));
						throw e;
					}
				}

				if ("2".equals(recordType)) {
					isData = true;
				} else if ("8".equals(recordType)) {
					isTrailer = true;
				}

				if (!recordType.equals(before)) {
					before = recordType;
				}
			}

			// At least one detail, one trailer and one end record are required. For example, 1,2,8
			// with no 9 fails here with row 0.
			if (!(isData && isTrailer && isEnd)) {
				// W00245=他システムから送られてきた入金データのフォーマットが異なります。
				TErroneousCashInDataException e = new TErroneousCashInDataException();
				String message = getMessage("W00245");
				e.addErrorContent(e.new ErrorContent(data, getNow(), 0, message));
				throw e;
			}

		} catch (TErroneousCashInDataException e) {
			// Rethrown as is so that the generic catch below does not wrap it a second time.
			throw e;
		} catch (FileNotFoundException e) {
			// W01147=対象のファイルが見つかりません。
			TErroneousCashInDataException err = new TErroneousCashInDataException();
			String message = getMessage("W01147");
			err.addErrorContent(err.new ErrorContent(data, getNow(), 0, message));
			throw err;
		} catch (Exception e) {
			// W01148=チェックのパターンエラーが発生しました。
			TErroneousCashInDataException err = new TErroneousCashInDataException();
			// The caught exception's text is appended to the message.
			String message = getMessage("W01148") + e;

			err.addErrorContent(err.new ErrorContent(data, getNow(), 0, message));
			throw err;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ex) {
					// 読み込みクローズ時の例外は無視する
				}
			}
		}
	}

	@Override
	public void checkLogic(OtherSystemDepositData depositData) throws TErroneousCashInDataException {

		// Every problem is added to this single exception instead of being thrown right away.
		TErroneousCashInDataException e = new TErroneousCashInDataException();

		try {
			// A failure to load the calendar properties is recorded, and checking still continues.
			this.getJCalProperties();
		} catch (TException ex) {
			e.addErrorContent(e.new ErrorContent(depositData, getNow(), 0, ex.getMessage()));
		}

		// The cast requires a CommonCashInData. The loops have no null checks, so the set list and
		// each set's details must be non-null.
		CommonCashInData depo = (CommonCashInData) depositData;
		// データチェック
		for (CommonCashInData.CommonCashInDataSet depoSet : depo.getDataSetList()) {

			CommonCashInData.CommonCashInDataHeader header = depoSet.getHeader();

			try {
				// toYMD's result is discarded; it is called only to detect an unconvertible date.
				toYMD(header.getDataMakeDate());
			} catch (TException ex) {
				// W00246=ヘッダ部のデータ作成日の日付変換に失敗しました。
				e.addErrorContent(e.new ErrorContent(depositData, getNow(), header.getRowNo(), getMessage("W00246")));
			}

			try {
				toYMD(header.getCashInDateFrom());
			} catch (TException ex) {
				// W00247=ヘッダ部の入金対象期間（自）の日付変換に失敗しました。
				e.addErrorContent(e.new ErrorContent(depositData, getNow(), header.getRowNo(), getMessage("W00247")));
			}

			try {
				toYMD(header.getCashInDateTo());
			} catch (TException ex) {
				// W00248=ヘッダ部の入金対象期間（至）の日付変換に失敗しました。
				e.addErrorContent(e.new ErrorContent(depositData, getNow(), header.getRowNo(), getMessage("W00248")));
			}

			// 銀行口座が存在しない場合
			if (!isExistBankAccount(depositData.getCompanyCode(), Util.avoidNull(header.getBankCode()).trim(), Util
					.avoidNull(header.getBranchCode()).trim(), Util.avoidNull(header.getAccountType()).trim(), Util
					.avoidNull(header.getAccountNo()).trim())) {
				// Bank, branch, account type and account number are trimmed before the lookup. A
				// failed lookup is reported against the header's row.
				e.addErrorContent(e.new ErrorContent(depositData, getNow(), header.getRowNo(), this.getMessage("W00249")));
			}

			for (CommonCashInData.CommonCashInDataDetail detail : depoSet.getDetails()) {
				try {
					toYMD(detail.getCashInDate());
				} catch (TException ex) {
					// W00250=明細部の入金（出金）日付変換に失敗しました。
					e.addErrorContent(e.new ErrorContent(depositData, getNow(), detail.getRowNo(), getMessage("W00250")));
				}
			}
		}
		// Thrown only when at least one error was collected.
		if (!(e.getErrorList() == null || e.getErrorList().isEmpty()))throw e;

	}
}
