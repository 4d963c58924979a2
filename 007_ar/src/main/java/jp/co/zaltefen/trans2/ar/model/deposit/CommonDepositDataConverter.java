/*
 * Turns a fixed-width bank deposit file into CommonCashInData, then into DepositData lists that
 * are grouped by date and account. toOtherSystemDepositData runs the checker and splits the file
 * into records, either one per line or by the record length in receivePolicy. It then routes each
 * record on its first character: 1 opens a header set, 2 adds a detail, 8 sets the set's trailer
 * and 9 sets the file's end record. toDepositData first loads the calendar fields through
 * getJCalProperties, which toYMD then reads. It drops unwanted details and merges runs of details
 * sharing date, bank, branch and account. receivePolicy must be set before
 * toOtherSystemDepositData, which reads it.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.file.TFileReader;
import jp.co.zaltefen.trans2.define.CharacterType;
import jp.co.zaltefen.trans2.define.ReceiptType;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * 汎用フォーマット実装
 */
public class CommonDepositDataConverter extends OtherSystemDepositDataConverterImpl {

	/** 取得方針 */
	protected ReceivePolicy receivePolicy = null;

	/**
	 * 変数初期化
	 */
	{
		// Each field starts at -1, meaning not loaded. toYMD treats previousJCalFinalYear of -1 as
		// having no previous era.
		previousJCalFinalYear = -1;
		previousJCalStart = -1;
		currentJCalStart = -1;
	}

	/**
	 * @return ReceivePolicy を戻します。
	 */
	public ReceivePolicy getReceivePolicy() {
		return receivePolicy;
	}

	/**
	 * @param receivePolicy ReceivePolicy を設定します。
	 */
	public void setReceivePolicy(ReceivePolicy receivePolicy) {
		// toOtherSystemDepositData reads this policy without a null check, so set it first.
		this.receivePolicy = receivePolicy;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ar.model.deposit.OtherSystemDepositDataConverter#setBankAccount
	 *      (OtherSystemDepositData)
	 */
	@Override
	public OtherSystemDepositData setBankAccount(OtherSystemDepositData data) throws TErroneousCashInDataException,
		TException {
		return null;
	}

	/**
	 * The data object is built before the try, so the catch can attach it, partly filled, to the
	 * error it raises. Each record is a fixed layout of 200 characters in every branch below.
	 */
	@Override
	public OtherSystemDepositData toOtherSystemDepositData(String companyCode, TFile file)
		throws TErroneousCashInDataException {

		// 汎用データの設定
		CommonCashInData data = new CommonCashInData();
		data.setResorceName(file.getFileName());
		data.setCompanyCode(companyCode);
		data.setTakenInDate(file.getInputDate());

		try {

			// 入金データチェック
			OtherSystemDepositDataChecker checker = getChecker();
			// checkForm runs before anything is read. A TErroneousCashInDataException it throws
			// passes through the first catch unchanged.
			checker.checkForm(receivePolicy, file);

			// ファイルの読み込み
			TFileReader reader = new TFileReader(file);

			// 入金データの設定
			CommonCashInData.CommonCashInDataSet cs = null;

			// 先にデータをリスト内に読み込む。
			List<String> lines = new ArrayList<String>();
			String oneLine = null; // データの行

			// Line type "1" means one record per line. Reading stops at the first null or empty
			// line, so nothing after a blank line is loaded.
			if ("1".equals(receivePolicy.getLineType())) {
				// 改行ありの場合
				while (!Util.isNullOrEmpty(oneLine = reader.readLine())) {
					lines.add(oneLine);
				}
			} else {
				// 改行なしの場合
				String allLine = reader.readLine(); // 全データの行
				// The whole file is one line here. Each pass keeps leftBX(allLine, length) as a
				// record and continues with rightBX of the byte count left after that record,
				// until the remainder is empty.
				while (!Util.isNullOrEmpty(allLine)) {
					oneLine = StringUtil.leftBX(allLine, receivePolicy.getLength());
					lines.add(oneLine);

					// データから取込レコードの長さ分を削除する
					allLine = StringUtil.rightBX(allLine, allLine.getBytes().length
						- StringUtil.leftBX(allLine, receivePolicy.getLength()).getBytes().length);
				}

			}

			// データの設定
			for (int rowNo = 1; rowNo <= lines.size(); rowNo++) {

				// rowNo is 1-based and is stored on every header, detail, trailer and end record.
				String line = lines.get(rowNo - 1);

				// The first character picks the record kind. Records starting with anything other
				// than 1, 2, 8 or 9 are skipped without error.
				String dataType = line.substring(0, 1); // レコード種類

				// A new header closes the set in progress, so each set holds the header plus the
				// details and trailer that follow it.
				if ("1".equals(dataType)) {
					// ヘッダーデータ

					if (cs != null) {
						data.addCommonCashInDataSet(cs);
					}
					// 伝票データセット
					cs = data.new CommonCashInDataSet();

					CommonCashInData.CommonCashInDataHeader header = data.new CommonCashInDataHeader();
					header.setRowNo(rowNo); // 行の番号を設定

					// In substring(index++, index) the begin takes the old value and the end the
					// new one, so it reads one character. substring(index, index += n) reads n
					// characters. For example, the type code reads characters 1 to 3 after the
					// one-character record kind.
					int index = 0;

					header.setRecordKind(line.substring(index++, index)); // レコード種別
					header.setTypeCode(line.substring(index, index += 2)); // 種別コード

					// Any type code other than "01" or "03" fills only record kind and type code.
					// Detail, trailer and end records under such a header then get only their row
					// number.
					if ("01".equals(header.getTypeCode())) {
						header.setCodeKind(line.substring(index++, index)); // コード区分
						header.setDataMakeDate(line.substring(index, index += 6)); // データ作成日
						header.setCashInDateFrom(line.substring(index, index += 6)); // 入金日（FROM）
						header.setCashInDateTo(line.substring(index, index += 6)); // 入金日（TO）
						header.setBankCode(line.substring(index, index += 4)); // 銀行コード
						header.setBankName(line.substring(index, index += 15)); // 銀行名
						header.setBranchCode(line.substring(index, index += 3)); // 支店コード
						header.setBranchName(line.substring(index, index += 15)); // 支店名
						header.setAccountType(line.substring(index++, index)); // 普通／当座預金
						header.setAccountNo(line.substring(index, index += 7)); // 口座番号
						header.setAccountName(line.substring(index, index += 40)); // 口座名
						header.setDummy(line.substring(index, index += 93)); // ダミー

					} else if ("03".equals(header.getTypeCode())) {

						header.setCodeKind(line.substring(index++, index)); // コード区分
						header.setDataMakeDate(line.substring(index, index += 6)); // データ作成日
						header.setCashInDateFrom(line.substring(index, index += 6)); // 入金日（FROM）
						header.setCashInDateTo(line.substring(index, index += 6)); // 入金日（TO）
						header.setBankCode(line.substring(index, index += 4)); // 銀行コード
						header.setBankName(line.substring(index, index += 15)); // 銀行名
						header.setBranchCode(line.substring(index, index += 3)); // 支店コード
						header.setBranchName(line.substring(index, index += 15)); // 支店名
						// The "03" layout puts three filler characters before the account type and
						// widens the account number to 10 characters, against 7 in "01".
						header.setDummy(line.substring(index, index += 3)); // ダミー
						header.setAccountType(line.substring(index++, index)); // 口座種類
						header.setAccountNo(line.substring(index, index += 10)); // 口座番号
						header.setAccountName(line.substring(index, index += 40)); // 口座名
						header.setBalanceStatus(line.substring(index++, index)); // 残高ステータス
						header.setPassBookType(line.substring(index++, index)); // 通帳種類
						header.setPreBalance(line.substring(index, index += 14)); // 前期残高
						header.setDummy2(line.substring(index, index += 71)); // ダミー
					}

					cs.setHeader(header);

				} else if ("2".equals(dataType)) {
					// ボディータイプ

					int index = 0;

					// A detail before any header leaves cs null. The resulting
					// NullPointerException is reported by the generic catch as W01148.
					CommonCashInData.CommonCashInDataDetail detail = data.new CommonCashInDataDetail();
					detail.setRowNo(rowNo); // 行番号を設定

					if ("01".equals(cs.getHeader().getTypeCode())) {

						// Both formats match up to the cancel type at offset 128. The other format
						// inserts two 12-character amounts and shrinks the filler from 52 to 28
						// characters. createDepositDetailData reads getDealAmount, the
						// 10-character field.
						if ("0".equals(receivePolicy.getFormat())) {

							detail.setDataType(line.substring(index++, index)); // データタイプ
							detail.setReferNo(line.substring(index, index += 6)); // 取引先参照番号
							detail.setCashInDate(line.substring(index, index += 6)); // 入金日
							detail.setDepositDate(line.substring(index, index += 6)); // 入金処理日
							detail.setDealAmount(line.substring(index, index += 10)); // 取引金額
							detail.setOtherBankAmount(line.substring(index, index += 10)); // 他行手数料金額
							detail.setClientCode(line.substring(index, index += 10)); // 顧客コード
							detail.setClientName(line.substring(index, index += 48)); // 顧客名
							detail.setSendingBankName(line.substring(index, index += 15)); // 振込元銀行名
							detail.setSendingBranchName(line.substring(index, index += 15)); // 振込元支店名
							detail.setCancelType(line.substring(index++, index)); // 取消種別
							detail.setEdi(line.substring(index, index += 20)); // EDI情報
							detail.setDummy(line.substring(index, index += 52)); // ダミー

						} else {

							detail.setDataType(line.substring(index++, index)); // データタイプ
							detail.setReferNo(line.substring(index, index += 6)); // 取引先参照番号
							detail.setCashInDate(line.substring(index, index += 6)); // 入金日
							detail.setDepositDate(line.substring(index, index += 6)); // 入金処理日
							detail.setDealAmount(line.substring(index, index += 10)); // 取引金額
							detail.setOtherBankAmount(line.substring(index, index += 10)); // 他行手数料金額
							detail.setClientCode(line.substring(index, index += 10)); // 顧客コード
							detail.setClientName(line.substring(index, index += 48)); // 顧客名
							detail.setSendingBankName(line.substring(index, index += 15)); // 振込元銀行名
							detail.setSendingBranchName(line.substring(index, index += 15)); // 振込元支店名
							detail.setCancelType(line.substring(index++, index)); // 取消種別

							// 明細部にも金額が設定されている
							detail.setDealAmount2(line.substring(index, index += 12)); // 取引金額
							detail.setOtherBankAmount2(line.substring(index, index += 12)); // 他行手数料金額

							detail.setEdi(line.substring(index, index += 20)); // EDI情報
							detail.setDummy(line.substring(index, index += 28)); // ダミー
						}

					} else if ("03".equals(cs.getHeader().getTypeCode())) {

						// The "03" detail has an 8-character reference number, deposit status,
						// deal type and 12-character amounts. toDepositData filters on the status
						// and deal type fields.
						detail.setDataType(line.substring(index++, index)); // データタイプ
						detail.setReferNo(line.substring(index, index += 8)); // 取引先参照番号
						detail.setCashInDate(line.substring(index, index += 6)); // 入金日
						detail.setDepositDate(line.substring(index, index += 6)); // 入金処理日
						detail.setDepositStatus(line.substring(index++, index)); // 入金ステータス
						detail.setDealType(line.substring(index, index += 2)); // 取引種別
						detail.setDealAmount(line.substring(index, index += 12)); // 取引金額
						detail.setOtherBankAmount(line.substring(index, index += 12)); // 他行手数料金額
						detail.setChangeDate(line.substring(index, index += 6)); // 振替日
						detail.setDishonorReturnDate(line.substring(index, index += 6)); // 不渡返還日
						detail.setBillType(line.substring(index++, index)); // 手形種類
						detail.setBillNo(line.substring(index, index += 7)); // 手形番号
						detail.setStoreNo(line.substring(index, index += 3)); // 店番
						detail.setClientCode(line.substring(index, index += 10)); // 顧客コード
						detail.setClientName(line.substring(index, index += 48)); // 顧客名
						detail.setSendingBankName(line.substring(index, index += 15)); // 振込元銀行名
						detail.setSendingBranchName(line.substring(index, index += 15)); // 振込元支店名
						detail.setRemark(line.substring(index, index += 20)); // 摘要
						detail.setEdi(line.substring(index, index += 20)); // EDI情報
						// This last single character brings the "03" detail to exactly 200
						// characters.
						detail.setDummy(line.substring(index++, index)); // ダミー

					}

					// 明細データの登録
					cs.addDetail(detail);

				} else if ("8".equals(dataType)) {
					// トレーラー

					CommonCashInData.CommonCashInDataTrailer trailer = data.new CommonCashInDataTrailer();
					trailer.setRowNo(rowNo); // 行番号を設定

					int index = 0;

					// The trailer takes its layout from the header of the current set. A trailer
					// before any header fails on the null cs.
					if ("01".equals(cs.getHeader().getTypeCode())) {

						trailer.setDataType(line.substring(index++, index));// データタイプ
						trailer.setCashInCount(line.substring(index, index += 6)); // 入金件数
						trailer.setCashInAmount(line.substring(index, index += 12)); // 入金合計
						trailer.setCancelCount(line.substring(index, index += 6)); // 取消件数
						trailer.setCancelAmount(line.substring(index, index += 12)); // 取消合計
						trailer.setDummy(line.substring(index, index += 163)); // ダミー

					} else if ("03".equals(cs.getHeader().getTypeCode())) {

						trailer.setDataType(line.substring(index++, index)); // データタイプ
						trailer.setCashInCount(line.substring(index, index += 6)); // 入金件数
						trailer.setCashInAmount(line.substring(index, index += 13)); // 入金合計
						trailer.setCashOutCount(line.substring(index, index += 6)); // 出金件数
						trailer.setCashOutAmount(line.substring(index, index += 13)); // 出金合計
						trailer.setBalanceStatus(line.substring(index++, index)); // 残高ステータス
						trailer.setAfterBalance(line.substring(index, index += 14)); // 後期残高
						trailer.setRecordCount(line.substring(index, index += 7)); // レコード件数
						trailer.setDummy(line.substring(index, index += 139)); // ダミー
					}

					// A set holds only one trailer, so a second trailer in the same set replaces
					// the first.
					cs.setTrailer(trailer);

				} else if ("9".equals(dataType)) {
					// エンドレコード

					CommonCashInData.CommonCashInDataEnd end = data.new CommonCashInDataEnd();
					end.setRowNo(rowNo); // 行番号を設定

					int index = 0;

					// The end record is stored on data, not on the set, so a later end record
					// overwrites an earlier one.
					if ("01".equals(cs.getHeader().getTypeCode())) {

						end.setDataType(line.substring(index++, index)); // データタイプ
						end.setDummy(line.substring(index, index += 199)); // ダミー

					} else if ("03".equals(cs.getHeader().getTypeCode())) {

						end.setDataType(line.substring(index++, index)); // データタイプ
						end.setRecordCount(line.substring(index, index += 10)); // レコード件数
						end.setAccountCount(line.substring(index, index += 5)); // 口座数
						end.setDummy(line.substring(index, index += 184)); // ダミー
					}

					data.setEnd(end);

				}
			}
			// Only a new header flushes a set, so the last set must be added after the loop.
			if (cs != null) {
				data.addCommonCashInDataSet(cs);
			}

			// ファイルを閉じる
			reader.close();

			return data;

		} catch (TErroneousCashInDataException te) {
			// Checker errors are rethrown as they are, so they are not wrapped in the W01148
			// message.
			throw te;
		} catch (Exception e) {

			// 例外をキャッチした場合はデータ読み込み時に不当なデータとみなす
			TErroneousCashInDataException err = new TErroneousCashInDataException();

			// Any other failure becomes a TErroneousCashInDataException at row 0 whose message is
			// W01148 followed by the exception text. Examples are a line too short for its
			// substring offsets, a null cs or a null receivePolicy.
			String message = getMessage("W01148") + e;
			err.addErrorContent(err.new ErrorContent(data, getNow(), 0, message));

			throw err;
		}

	}

	/**
	 * 任意の形式のデータを、プログラムが理解できる形式に変換する
	 * 
	 * @param data 他システムのデータ
	 * @return 入金データ
	 * @throws TException
	 */
	@Override
	public List<? extends DepositData> toDepositData(OtherSystemDepositData data) throws TException {

		// 入金データリスト
		List<DepositData> list = new ArrayList<DepositData>();

		// The cast needs an object built by toOtherSystemDepositData; any other type throws
		// ClassCastException.
		CommonCashInData sData = (CommonCashInData) data;

		// 入金データをまとめる。
		DepositData depo = null;
		// BankAccount of depositData
		BankAccount bankAccount = null;
		// compare of the cash date
		String cashInDate = null;
		// These hold the grouping key of the last kept detail. They start null, so the first kept
		// detail always opens a group, because a non-null string never equals null.
		String bankCode = null;
		String branchCode = null;
		String bankAccoutCode = null;

		// 行番号
		int rowNo = 0;

		// jCal情報の取得
		getJCalProperties();

		// 汎用入金データセットの設定
		for (CommonCashInData.CommonCashInDataSet cs : sData.getDataSetList()) {

			CommonCashInData.CommonCashInDataHeader header = cs.getHeader();

			for (CommonCashInData.CommonCashInDataDetail detail : cs.getDetails()) {

				// キャンセルデータ、入金済み以外のデータ、対象外の取引種別・口座種類のデータはインポートしない
				if (("01".equals(header.getTypeCode()) && "1".equals(detail.getCancelType())) // キャンセル
					|| ("03".equals(header.getTypeCode()) && (!"1".equals(detail.getDepositStatus()) || // 入金済み以外
					!isDealTypeCorrect(detail.getDealType()) || // 11 以外
					"5".equals(header.getAccountType()) ||
					"6".equals(header.getAccountType()) ||
					"7".equals(header.getAccountType())))) {
					// A skipped detail leaves the key fields unchanged. A run split only by
					// skipped details therefore still merges into one DepositData.
					continue;
				}

				// 入金データがない場合や入金日付が異なる場合
				if (!Util.avoidNull(detail.getCashInDate()).equals(cashInDate) || // 入金日付
					!Util.avoidNull(header.getBankCode()).equals(bankCode) || // 銀行コード
					!Util.avoidNull(header.getBranchCode()).equals(branchCode) || // 支店コード
					!Util.avoidNull(header.getAccountNo()).equals(bankAccoutCode)) { // 口座番号

					// 「銀行コード」、「支店コード」、「口座番号」のいずれかが前データと異なる場合は、口座を取得し直す
					if (!Util.avoidNull(header.getBankCode()).equals(bankCode) || // 銀行コード
						!Util.avoidNull(header.getBranchCode()).equals(branchCode) || // 支店コード
						!Util.avoidNull(header.getAccountNo()).equals(bankAccoutCode)) { // 口座番号

						// 口座番号は右7桁を使用する
						String accountNo = StringUtil.rightBX(header.getAccountNo(), 7);

						// The account is looked up again only when bank, branch or account number
						// changes; a change of date alone reuses bankAccount. Only the right seven
						// characters of the account number are used, so a 10-character "03" number
						// and a 7-character "01" number both reduce to 7.
						bankAccount = getBankAccount(sData.getCompanyCode(), //
							header.getBankCode(), header
								.getBranchCode(), header.getAccountType(), accountNo);
					}
					// The finished group is flushed before a new one is started. The new group
					// takes its cash date from this detail.
					if (depo != null) {
						// リストに追加する
						list.add(depo);
					}

					// 新データを作成しセットする
					depo = createDepositData(sData, detail, bankAccount);
				}

				// rowNo counts kept details across all groups starting from 1 and is never reset
				// per DepositData. It differs from the file row numbers stored by
				// toOtherSystemDepositData.
				rowNo++;

				// depo is non-null here, because the first kept detail always passes the key check
				// above.
				depo.addDetail(createDepositDetailData(rowNo, sData, detail, bankAccount));

				// comparative stroage the deposit data
				cashInDate = Util.avoidNull(detail.getCashInDate());
				// The codes are stored raw but compared through avoidNull. A null header field
				// therefore never matches and starts a new group each time.
				bankCode = header.getBankCode();
				branchCode = header.getBranchCode();
				bankAccoutCode = header.getAccountNo();
			}
		}
		// リストに追加する
		if (depo != null) {
			// The last open group has no later key change to flush it, so it is added here.
			list.add(depo);
		}

		return list;

	}

	/** 旧和暦の最終年 */
	protected int previousJCalFinalYear;
	/** 旧和暦の開始年 */
	protected int previousJCalStart;
	/** 現和暦の開始年 */
	protected int currentJCalStart;

	/**
	 * jCal情報の取得
	 * 
	 * @throws TException
	 */
	protected void getJCalProperties() throws TException {
		// The previous era's final year is optional: a missing or non-numeric value sets -1 and
		// turns off the previous-era branch in toYMD. Both start years are required and throw
		// TException when absent.
		try {
			previousJCalFinalYear = Integer.valueOf(
				ServerConfig.getProperty("trans.AR0070.previous.japan.calendar.final.year"));
		} catch (Exception e) {
			previousJCalFinalYear = -1;
		}

		try {
			previousJCalStart = Integer.valueOf(ServerConfig.getProperty("trans.AR0070.previous.japan.calendar.start"));
		} catch (Exception e) {
			throw new TException("server properties[trans.AR0070.previous.japan.calendar.start] is null");
		}
		try {
			currentJCalStart = Integer.valueOf(ServerConfig.getProperty("trans.AR0070.current.japan.calendar.start"));
		} catch (Exception e) {
			throw new TException("server properties[trans.AR0070.current.japan.calendar.start] is null");
		}
	}

	/**
	 * @param sData
	 * @param detail
	 * @param bankAccount
	 * @return DepositData
	 * @throws TException
	 */
	protected DepositData createDepositData(CommonCashInData sData, CommonCashInData.CommonCashInDataDetail detail,
		BankAccount bankAccount) throws TException {
		// 入金データ作成
		DepositData data = new DepositData();

		// The cash date comes from the detail that opened the group. Details added later are
		// assumed to share it, since a date change starts a new group.
		data.setCompanyCode(sData.getCompanyCode()); // 会社コード
		// 入金日付
		data.setCashDate(toYMD(detail.getCashInDate()));
		data.setBankAccount(bankAccount); // 口座
		// 入金データのステータスを設定。元データの取込日を設定。
		DepositStatus status = new DepositStatus();
		// The status records when the source file was taken in, copied from the takenInDate set in
		// toOtherSystemDepositData.
		status.setDepositDataTakenInDate(sData.getTakenInDate());

		data.setStatus(status);
		return data;
	}

	/**
	 * @param rowNo
	 * @param sData
	 * @param dData
	 * @param bankAccount
	 * @return DepositDataDetail
	 */
	protected DepositDataDetail createDepositDetailData(int rowNo, CommonCashInData sData,
		CommonCashInData.CommonCashInDataDetail dData, BankAccount bankAccount) {

		// Every detail is marked as a transfer in EBCDIC and JPY. The amount is parsed with new
		// BigDecimal, which throws NumberFormatException unless the field is plain numeric text.
		DepositDataDetail detail = new DepositDataDetail();

		detail.setCompanyCode(sData.getCompanyCode()); // 会社コード
		detail.setRowNo(rowNo); // 行番号
		detail.setReceiptType(ReceiptType.TRANSFER); // 入金種別
		detail.setCharacterType(CharacterType.EBCDIC); // 文字種別 EBCDIC
		// 通貨コード JPY
		Currency currency = new Currency();
		currency.setCode("JPY");
		detail.setCurrency(currency);
		detail.setAmount(new BigDecimal(dData.getDealAmount()));// 入金金額

		detail.setBankAccount(bankAccount);

		// Fixed-width names are trimmed of their padding before being stored.
		detail.setClientName(dData.getClientName().trim()); // 振込人名
		detail.setBankName(dData.getSendingBankName().trim()); // 銀行名
		detail.setBranchName(dData.getSendingBranchName().trim()); // 支店名

		return detail;
	}

	/**
	 * 和暦の年月日（YYMMDD）を西暦のDateに変換する
	 * 
	 * @param strDate
	 * @return 西暦Date
	 * @throws TException
	 */
	protected Date toYMD(String strDate) throws TException {
		// The first two characters are the era year. Only a year equal to previousJCalFinalYear is
		// added to previousJCalStart; every other year is added to currentJCalStart. For example,
		// with final year 10, previous start 1900 and current start 1905, "100102" gives 1910 and
		// "030102" gives 1908.
		try {

			// 和暦年
			int year = Integer.valueOf(strDate.substring(0, 2).trim());

			// 西暦に変換
			if (previousJCalFinalYear != -1 && previousJCalFinalYear == year) {
				year = previousJCalStart + year;
			} else {
				year = currentJCalStart + year;
			}

			// Builds "year/MM/DD" from the trimmed month and day, so "1908/01/02" comes from
			// "030102" above. Any parse failure is wrapped in TException.
			StringBuilder sb = new StringBuilder();
			sb.append(String.valueOf(year));
			sb.append("/");
			sb.append(strDate.substring(2, 4).trim());
			sb.append("/");
			sb.append(strDate.substring(4, 6).trim());

			return DateUtil.toYMDDate(sb.toString());
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * チェックオブジェクトを取得する
	 * 
	 * @return OtherSystemDepositDataChecker
	 */
	protected OtherSystemDepositDataChecker getChecker() {
		// A new checker is built on each call and carries this converter's company, current time,
		// program code and user.
		CommonDepositDataChecker checker = new CommonDepositDataChecker();
		checker.setCompany(getCompany());
		checker.setNow(getNow());
		checker.setProgramCode(getProgramCode());
		checker.setUser(getUser());
		return checker;
	}

	/**
	 * 正しい取引種別を判断する
	 * 
	 * @param dealType
	 * @return boolean(true:正しい、false:正しくない)
	 */
	protected boolean isDealTypeCorrect(String dealType) {
		// Called only for "03" details. Only "11" passes, and a null deal type returns false, so
		// the detail is skipped.
		return "11".equals(dealType);
	}
}
