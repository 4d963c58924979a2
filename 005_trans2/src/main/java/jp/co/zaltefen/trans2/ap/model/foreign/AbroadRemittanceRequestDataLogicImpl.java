/*
 * Backs the foreign remittance request data screen. It reads payment-file and detail rows through
 * the injected DAOs, writes edited detail rows back, and builds a fixed-width bank transfer text
 * file. The static flag isUseNewRemittance is read from server configuration once, when the class
 * loads, and picks which detail queries and which update method run. updateFile stamps the
 * payment-control record only when, after its own writes, no unupdated rows remain. getFBFile
 * first runs the detail rows through setValues, which lays each one out as a positional column
 * vector. It then writes a header, per-row data records and two closing records, padding fields
 * with addZero, addSpaces and convertZero.
 */
package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_MKT_MSTDao;
import jp.co.zaltefen.trans.master.dao.BNK_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans2.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans2.ap.dao.AP_HFR_DATDao;
import jp.co.zaltefen.trans2.ap.dao.Ap0450DetailDataDao;
import jp.co.zaltefen.trans2.ap.dao.Ap0450FileDataDao;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.ap.entity.Ap0450DetailData;
import jp.co.zaltefen.trans2.ap.entity.Ap0450FileData;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;

/**
 * 外貨送金依頼書データ作成ロジック実装クラス
 */
public class AbroadRemittanceRequestDataLogicImpl implements AbroadRemittanceRequestDataLogic {

	// 支払依頼ファイルデータ
	protected Ap0450FileDataDao fileDao;

	// 支払依頼明細データ
	protected Ap0450DetailDataDao detailDao;

	// コンボ用送金目的マスタ
	protected AP_MKT_MSTDao comboDao;

	// 支払管理マスタ
	protected AP_CTLDao ctlDao;

	// 明細データ
	protected AP_HFR_DATDao hfrDao;

	// 銀行口座マスタ
	protected AP_CBK_MSTDao cbkDao;

	// 金融機関マスタ
	protected BNK_MSTDao bnkDao;
	/**
	 * ユーザー固有設定ファイルの設定値を読み込み項目に適用
	 */
	protected static final boolean isUseNewRemittance = ServerConfig.isFlagOn("trans.new.mp0100.use");

	/**
	 * コンストラクタ
	 */
	public AbroadRemittanceRequestDataLogicImpl(Ap0450FileDataDao fileDao, Ap0450DetailDataDao detailDao,
			AP_MKT_MSTDao comboDao, AP_CTLDao ctlDao, AP_HFR_DATDao hfrDao, AP_CBK_MSTDao cbkDao, BNK_MSTDao bnkDao) {
		this.fileDao = fileDao;
		this.detailDao = detailDao;
		this.comboDao = comboDao;
		this.ctlDao = ctlDao;
		this.hfrDao = hfrDao;
		this.cbkDao = cbkDao;
		this.bnkDao = bnkDao;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestDataLogic#getFileData(AbroadRemittanceReqDataMakingCondition)
	 */
	@Override
	public List<Ap0450FileData> getFileData(AbroadRemittanceReqDataMakingCondition condition) {

		// The new-file flag selects status "0" for rows not yet made into a file and "1" for rows
		// already made. Both queries are scoped to the company code.
		if (condition.isNewFile()) {

			// 新規データ
			return fileDao.getFileData(condition.getCompanyCode(), "0");

		} else {

			// 作成済みデータ
			return fileDao.getFileData(condition.getCompanyCode(), "1");

		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestDataLogic#getCbkMst(String, String)
	 */
	@Override
	public AP_CBK_MST getCbkMst(String kaiCode, String cbkCode) {
		AP_CBK_MST mst = new AP_CBK_MST();
		// The empty entity built on the line above is discarded, so the caller gets exactly what
		// the DAO lookup returns.
		mst = cbkDao.getAP_CBK_MSTByKaicodecbkcbkcode(kaiCode, cbkCode);
		return mst;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestDataLogic#getBnkMst(String, String)
	 */
	@Override
	public BNK_MST getBnkMst(String bnkCode, String stnCode) {
		BNK_MST mst = new BNK_MST();
		// As in getCbkMst, the placeholder entity is replaced by the DAO result, which is returned
		// as is.
		mst = bnkDao.getBNK_MSTByBnkcodeBnkStncode(bnkCode, stnCode);
		return mst;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestDataLogic#getDetailData(AbroadRemittanceReqDataMakingCondition)
	 */
	@Override
	public List<Ap0450DetailData> getDetailData(AbroadRemittanceReqDataMakingCondition condition) {

		// All four filter values are normalized with Util.avoidNull before they reach whichever
		// query is chosen below.
		String kaiCode = Util.avoidNull(condition.getCompanyCode());
		String utkCode = Util.avoidNull(condition.getAccpNo());
		String cbkCode = Util.avoidNull(condition.getBankAcctCd());
		String hohCode = Util.avoidNull(condition.getPayMethodCode());

		List<Ap0450DetailData> list = null;

		// Two switches give four queries: new versus already-made data, each in a new-remittance
		// form and a standard form chosen by the configuration flag.
		if (condition.isNewFile()) {
			if (isUseNewRemittance) {

				// 新規データ
				list = detailDao.getDetailDataNewUseNewRemittance(kaiCode, utkCode, cbkCode, hohCode);

			} else {
				list = detailDao.getDetailDataNew(kaiCode, utkCode, cbkCode, hohCode);

			}

		} else {
			if (isUseNewRemittance) {
				// 作成済みデータ
				list = detailDao.getDetailDataExistUseNewRemittance(kaiCode, utkCode, cbkCode, hohCode);
			} else {
				list = detailDao.getDetailDataExist(kaiCode, utkCode, cbkCode, hohCode);
			}
		}

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestDataLogic#updateFile(AbroadRemittanceReqDataMakingCondition)
	 */
	@Override
	public void updateFile(AbroadRemittanceReqDataMakingCondition condition) throws TException {

		// Each main-list entry is a string array read by fixed positions, and only the positions
		// passed here are written. bean[5] goes through Util.avoidNullAsInt, and every update also
		// gets the condition's keys, the user ID and the current date.
		for (int i = 0; i < condition.getMainList().size(); i++) {
			String[] bean = condition.getMainList().get(i);
			if (isUseNewRemittance) {

				// The new-remittance update takes one more row value, bean[57], than the standard
				// update, which stops at bean[56].
				hfrDao.updateFileDataUseNewRemittance(bean[6], bean[12], bean[15], bean[16], bean[17], bean[18],
						bean[19], bean[25], bean[32], bean[43], bean[44], bean[45], bean[46], bean[47], bean[48],
						bean[49], bean[50], bean[51], bean[52], bean[53], bean[54], bean[55], bean[56], bean[57], condition.getCompanyCode(),
						condition.getAccpNo(), condition.getBankAcctCd(), condition.getPayMethodCode(),
						Util.avoidNullAsInt(bean[5]), condition.getUserId(), Util.getCurrentDate());
			} else {
				hfrDao.updateFileData(bean[6], bean[12], bean[15], bean[16], bean[17], bean[18], bean[19], bean[25],
						bean[32], bean[43], bean[44], bean[45], bean[46], bean[47], bean[48], bean[49], bean[50],
						bean[51], bean[52], bean[53], bean[54], bean[55], bean[56], condition.getCompanyCode(),
						condition.getAccpNo(), condition.getBankAcctCd(), condition.getPayMethodCode(),
						Util.avoidNullAsInt(bean[5]), condition.getUserId(), Util.getCurrentDate());
			}
		}

		// The count is taken after every row has been written, so it sees this call's updates. Any
		// nonzero count ends the method without touching the payment-control record.
		int count = hfrDao.getUnupdateCnt(condition.getCompanyCode(), condition.getAccpNo());
		if (count == 0) {

			ApCtlParameter param = new ApCtlParameter();
			param.setKaiCode(condition.getCompanyCode());
			param.setUtkNo(condition.getAccpNo());

			// Three ordered checks run for the same company and accept number: any record, then
			// with setEndDate(2), then with setAutDateDiv(1). The first that comes back empty
			// throws its own message code (I00085, I00053, I00086) with the accept number.
			List<AP_CTL> result = ctlDao.getApCtlList(param);

			if (result.isEmpty()) {

				// 対象データが存在しません。
				throw new TException("I00085", new Object[] { param.getUtkNo() });
			}

			// A fresh parameter object is built for each lookup, so the end-date filter of the
			// second check is not carried into the third.
			param = new ApCtlParameter();
			param.setKaiCode(condition.getCompanyCode());
			param.setUtkNo(condition.getAccpNo());
			param.setEndDate(2);

			result = ctlDao.getApCtlList(param);

			if (result.isEmpty()) {

				// 対象データが存在しません。
				throw new TException("I00053", new Object[] { param.getUtkNo() });
			}

			param = new ApCtlParameter();
			param.setKaiCode(condition.getCompanyCode());
			param.setUtkNo(condition.getAccpNo());
			param.setAutDateDiv(1);

			result = ctlDao.getApCtlList(param);

			if (result.isEmpty()) {

				// 対象データが存在しません。
				throw new TException("I00086", new Object[] { param.getUtkNo() });
			}
			// Only the first record from the last lookup is changed. It gets the current date in
			// CNT_STR_GS_FB_DATE and UPD_DATE, plus the caller's program and user IDs, and is then
			// saved.
			AP_CTL entity = result.get(0);
			entity.setCNT_STR_GS_FB_DATE(Util.getCurrentDate());
			entity.setUPD_DATE(Util.getCurrentDate());
			entity.setPRG_ID(condition.getProgramId());
			entity.setUSR_ID(condition.getUserId());
			ctlDao.update(entity);

		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestDataLogic#getCombo()
	 */
	@Override
	public List<AP_MKT_MST> getCombo() {
		return comboDao.getAllAP_MKT_MST();
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestDataLogic#getRemittancePurpose(String)
	 */
	@Override
	public String getRemittancePurpose(String remittancePurposeCode) {
		return comboDao.getAP_MKT_MST(remittancePurposeCode).getMKT_NAME();
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestDataLogic#getFBFile(AbroadRemittanceReqDataMakingCondition)
	 */
	@Override
	public String getFBFile(AbroadRemittanceReqDataMakingCondition condition) {

		// Detail rows are fetched with the already-made query whatever the configuration flag
		// says. setValues then flattens them into column lists whose indexes the loops below read.
		List list = setValues(detailDao.getDetailDataExist(condition.getCompanyCode(), condition.getAccpNo(), condition
			.getBankAcctCd(), condition.getPayMethodCode()));

		StringBuffer out = new StringBuffer("");
		String remittanceRequesterName = "";
		String incomingBankName = "";
		String incomingBranchName = "";

		// Boolean.valueOf is true only for the text "true" in any letter case. A missing or other
		// value leaves the three names empty, so their header fields come out as all spaces.
		if (Boolean.valueOf(ServerConfig.getProperty("trans.FB.format.header.noblankmode"))) {
			remittanceRequesterName = condition.getRemittanceRequesterName();
			incomingBankName = condition.getIncomingBankName();
			incomingBranchName = condition.getIncomingBranchName();
		}

		// Header record: fields are appended in order with no separators. The code fields are
		// written as given without padding, so their widths must already be right.
		out.append(condition.getDataDivision());// 1 データ区分
		out.append(condition.getTypeCode());// 2 種別コード
		out.append(condition.getCodeDivision());// 3 コード区分
		out.append(addZero(condition.getRemittanceRequesterCode(), 10));// 4 振込依頼人コード
		out.append(addSpaces(remittanceRequesterName, 40));// 5 振込依頼人名
		out.append(condition.getRemittanceDate());// 6 振込指定日
		out.append(condition.getIncomingBankCode());// 7 仕向金融機関コード
		out.append(addSpaces(incomingBankName, 15));// 8 仕向金融機関名
		out.append(condition.getIncomingBranchCode());// 9 仕向支店
		out.append(addSpaces(incomingBranchName, 15));// 10 仕向支店名

		out.append(addSpaces("", 155));// 11 スペース

		out.append("\r\n");

		// Output widths indexed by column number, shared by data record 1 (columns 0-16) and data
		// record 2 (columns 17-33) for every column without a special case.
		int[] lengths = { 1, 2, 4, 16, 3, 1, 15, 3, 15, 1, 1, 1, 1, 4, 22, 20, 8, 1, 2, 2, 2, 2, 2, 3, 1, 15, 3, 1, 15,
			16, 3, 1, 10, 10 };

		// Counts every data record written for the trailer's total: two fixed records per detail
		// row plus each packed record.
		int data2Count = 0;

		for (int i = 0; i < list.size(); i++) {

			List col = (List) list.get(i);

			// Data record 1: column 2 is zero-padded to 4, column 3 is space-padded to 16, column
			// 6 is formatted as an amount, and column 8 is replaced by 15 spaces. The rest are
			// padded to lengths[j].
			for (int j = 0; j < 17; j++) {// 1データレコード １．レコード区分-17.スペース
				if (j == 2) {
					out.append(addZero(Util.avoidNull(col.get(j)), 4));

				} else if (j == 3) {
					out.append(addSpaces(Util.avoidNull(col.get(j)), 16));

				} else if (j == 6) {
					// Column 5 holds the number of decimal places and must parse as an integer, or
					// parseInt throws. The decimal point is then removed, so with 2 places a value
					// formatted as 1234.50 becomes 123450 and is written as 000000000123450.
					String remittanceMoney = NumberFormatUtil.formatNumberNonComma(Util.avoidNull(col.get(j)),
						Integer.parseInt((String) col.get(5))).replace(".", "");
					out.append(addZero(remittanceMoney, 15));
				} else if (j == 8) {
					out.append(addSpaces("", 15));

				} else {
					out.append(addSpaces(Util.avoidNull(col.get(j)), lengths[j]));
				}
			}

			// Fills data record 1 out with 132 trailing spaces.
			out.append(addSpaces("", 132));
			out.append("\r\n");

			data2Count++;

			// Data record 2: column 18 is written as the literal 02 whatever setValues stored, and
			// column 25 is the breakdown amount, formatted like the remittance amount. Column 32
			// is zero-padded to 10, and columns 26, 27 and 33 become blanks.
			for (int j = 17; j < 34; j++) {// 2データレコード（振込明細部）１．レコード区分-34．スペース

				if (j == 18) {
					out.append("02");

				} else if (j == 25) {
					String breakdownMoney = NumberFormatUtil.formatNumberNonComma(Util.avoidNull(col.get(j)),
						Integer.parseInt((String) col.get(5))).replace(".", "");
					out.append(addZero(breakdownMoney, 15));

				} else if (j == 26) {
					out.append(addSpaces("", 3));

				} else if (j == 27) {
					out.append(addSpaces("", 1));

				} else if (j == 8) {
					out.append(addSpaces("", 15));

				} else if (j == 32) {
					out.append(addZero(Util.avoidNull(col.get(j)), 10));

				} else if (j == 33) {
					out.append(addSpaces("", 10));

				} else {
					out.append(addSpaces(Util.avoidNull(col.get(j)), lengths[j]));
				}
			}

			// 80 + 80 + 1 = 161 trailing spaces close out data record 2.
			out.append(addSpaces("", 80));
			out.append(addSpaces("", 80));
			out.append(addSpaces("", 1));

			out.append("\r\n");

			data2Count++;

			// Each type-3 item is a three-letter tag, then the value's byte length as three digits
			// from convertZero, then the value. The first six tags are always added, even with
			// empty values; the rest only when their column is non-empty.
			List<Object> dat3 = new ArrayList<Object>();

			// 3データレコード（銀行関連情報（依頼人））
			dat3.add("BNN" + convertZero(col.get(40).toString().getBytes()) + (String) col.get(40));
			dat3.add("BNA" + convertZero(col.get(41).toString().getBytes()) + (String) col.get(41));
			dat3.add("ACT" + convertZero(col.get(42).toString().getBytes()) + (String) col.get(42));
			dat3.add("BAN" + convertZero(col.get(43).toString().getBytes()) + (String) col.get(43));
			dat3.add("BAB" + convertZero(col.get(44).toString().getBytes()) + (String) col.get(44));
			dat3.add("BAA" + convertZero(col.get(45).toString().getBytes()) + (String) col.get(45));
			if (col.get(46) != null && !"".equals(col.get(46))) {
				dat3.add("APN" + convertZero(col.get(46).toString().getBytes()) + (String) col.get(46));

			}
			if (col.get(47) != null && !"".equals(col.get(47))) {
				dat3.add("MSG" + convertZero(col.get(47).toString().getBytes()) + (String) col.get(47));
			}
			if (col.get(48) != null && !"".equals(col.get(48))) {
				dat3.add("BPN" + convertZero(col.get(48).toString().getBytes()) + (String) col.get(48));
			}
			if (col.get(49) != null && !"".equals(col.get(49))) {
				dat3.add("BPB" + convertZero(col.get(49).toString().getBytes()) + (String) col.get(49));
			}
			if (col.get(50) != null && !"".equals(col.get(50))) {
				dat3.add("BPA" + convertZero(col.get(50).toString().getBytes()) + (String) col.get(50));
			}
			if (col.get(51) != null && !"".equals(col.get(51))) {
				dat3.add("BTN" + convertZero(col.get(51).toString().getBytes()) + "" + (String) col.get(51));
			}
			if (col.get(52) != null && !"".equals(col.get(52))) {
				dat3.add("BTB" + convertZero(col.get(52).toString().getBytes()) + (String) col.get(52));
			}
			if (col.get(53) != null && !"".equals(col.get(53))) {
				dat3.add("BTA" + convertZero(col.get(53).toString().getBytes()) + (String) col.get(53));
			}

			// Items are packed greedily into chunks of at most 234 characters. For example, items
			// of 100, 100 and 50 characters fill a chunk with the first two (200). Adding the
			// third reaches 250, over 234, so that chunk is flushed; the third item starts a
			// second chunk, which is flushed because it is the last item.
			int length = 0;
			int count = 0;
			List<Object> result = new ArrayList<Object>();
			List<Object> resultCnt = new ArrayList<Object>();
			String tmpStr = "";

			// 234文字を超えない範囲で項目をまとめてレコード化する
			for (int j = 0; j < dat3.size(); j++) {
				if (dat3.get(j) == null) {

				} else {

					length += ((String) dat3.get(j)).length();

					if (234 < length) {
						result.add(tmpStr);
						resultCnt.add(String.valueOf(count));
						count = 0;
						length = 0;
						tmpStr = "";
						// Stepping j back retries the item that overflowed as the first item of
						// the new chunk.
						j--;
					} else {

						tmpStr += (String) dat3.get(j);
						count++;
						if (j == dat3.size() - 1) {
							result.add(tmpStr);
							resultCnt.add(String.valueOf(count));
						}
					}

				}
			}

			// One record per chunk: the two fixed prefix columns, then the chunk total and the
			// 1-based chunk number as four digits each. The item count follows as two digits, then
			// the chunk length in characters as three digits.
			for (int j = 0; j < result.size(); j++) {

				out.append(Util.avoidNull(col.get(34)));
				out.append(Util.avoidNull(col.get(35)));
				out.append(addZero(String.valueOf(result.size()), 4));
				out.append(addZero(String.valueOf((j + 1)), 4));
				out.append(addZero((String) resultCnt.get(j), 2));
				out.append(addZero(String.valueOf(((String) result.get(j)).length()), 3));
				out.append(result.get(j));

				// Padding uses the chunk's byte length rather than its character length, so
				// multibyte text gets fewer trailing spaces toward the 234-byte data area.
				byte[] by = result.get(j).toString().getBytes();
				int space = by.length;

				out.append(addSpaces("", 234 - space));
				out.append("\r\n");

				data2Count++;

			}
		}

		// Trailer record: the total of data records counted above, zero-padded to 10, then the
		// body number zero-padded to 10 and 229 spaces.
		out.append(condition.getFooterDataDivision());// 1 データ区分
		out.append(addZero(String.valueOf(data2Count), 10));// 2 合計レコード数
		out.append(addZero(condition.getBodyNumber(), 10));// 3 ボディ番号
		out.append(addSpaces("", 229));// 4 スペース

		out.append("\r\n");

		// End record: the second footer division code followed by 249 spaces.
		out.append(condition.getFooterDataDivision1());// 1 データ区分
		out.append(addSpaces("", 249));// 2 スペース

		out.append("\r\n");

		return out.toString();
	}

	/**
	 * バイト長を3桁の文字列（0埋め）にします。
	 *
	 * @param bybnm
	 * @return String
	 */
	protected String convertZero(byte[] bybnm) {

		// Works from the byte count of the array passed in. For example, 7 bytes give 007 and 45
		// give 045, while 1000 or more comes out unchanged as four or more digits.
		int convertData = bybnm.length;
		String strData = String.valueOf(convertData);

		if (convertData < 10) {
			strData = "00" + convertData;
		} else if (convertData < 100) {
			strData = "0" + convertData;
		} else {
			strData = String.valueOf(convertData);
		}

		return strData;

	}

	/**
	 * 数値に"0"を加算します。
	 *
	 * @param code
	 * @param length
	 * @return String
	 */
	protected String addZero(String code, int length) {
		// Left-pads with zeros by character count, so 12 at length 4 becomes 0012. A value already
		// at or over the length is returned unchanged, never cut.
		int zeroNums = length - code.length();
		for (int i = 0; i < zeroNums; i++) {
			code = "0" + code;
		}

		return code;
	}

	/**
	 * 文字列に半角スペースを加算します。
	 *
	 * @param code
	 * @param length
	 * @return String
	 */
	protected String addSpaces(String code, int length) {
		// Right-pads to a byte length in the platform default charset, so a character encoded as
		// several bytes counts several times. ABC at length 5 becomes ABC followed by two spaces,
		// and longer text is left as is.
		int spaceNums = length - code.getBytes().length;
		for (int i = 0; i < spaceNums; i++) {
			code = code + " ";
		}

		return code;
	}

	/**
	 * 明細データをFBファイル出力用の項目一覧に変換します。
	 *
	 * @param list
	 * @return Vector
	 */
	protected Vector<Vector> setValues(List list) {

		// Builds one 54-entry column vector per detail row, in list order. Indexes 0-16 feed data
		// record 1, 17-33 feed data record 2, 34-35 form the prefix of the packed records, and
		// 40-53 are their tagged items.
		Vector<Vector> cells = new Vector<Vector>();

		// 一覧データ
		Iterator recordIte = list.iterator();

		int row = 0;// 行数
		while (recordIte.hasNext()) {
			List dataIte = ((Ap0450DetailData) recordIte.next()).toObjectArray();
			Vector<String> colum = new Vector<String>();
			colum.add(0, "2");// １．レコード区分
			colum.add(1, "01");// ２．振込種別識別コード
			// 1-based sequence number of the row within this call, later zero-padded to 4 digits
			// in data record 1.
			colum.add(2, Integer.toString(row + 1));// ３．総合振込用取引記号番号
			colum.add(3, Util.avoidNull(dataIte.get(1)));// ４．支払先コード
			colum.add(4, Util.avoidNull(dataIte.get(2)));
			colum.add(5, Util.avoidNull(dataIte.get(3)));// 小数点以下桁数
			colum.add(6, Util.avoidNull(dataIte.get(4)));// 送金金額
			colum.add(7, "");
			colum.add(8, "");
			colum.add(9, Util.avoidNull(dataIte.get(5)));
			colum.add(10, "");

			colum.add(11, "1");// １２．預金種目
			colum.add(12, Util.avoidNull(dataIte.get(6)));
			colum.add(13, Util.avoidNull(dataIte.get(7)));
			colum.add(14, Util.avoidNull(dataIte.get(8)));// １５．口座番号
			colum.add(15, Util.avoidNull(dataIte.get(9)));
			colum.add(16, Util.avoidNull(dataIte.get(10)));

			colum.add(17, "2");
			colum.add(18, "01");// １８．商品名内訳種別
			colum.add(19, "01");// １９．消費税区分
			colum.add(20, "01");// ２０．源泉徴収税区分
			colum.add(21, "01");// ２１．手数料負担区分
			// ２２．請求書添付枚数
			colum.add(22, Util.avoidNull(dataIte.get(11)));
			// Columns 23 to 25 repeat source values 2, 3 and 4, so data record 2 carries the same
			// values and amount as data record 1. The decimal count in column 5 formats column 25
			// too.
			colum.add(23, Util.avoidNull(dataIte.get(2)));
			colum.add(24, Util.avoidNull(dataIte.get(3)));
			// 内訳金額
			colum.add(25, Util.avoidNull(dataIte.get(4)));
			colum.add(26, "");
			colum.add(27, "");
			colum.add(28, "");
			colum.add(29, Util.avoidNull(dataIte.get(12)));
			colum.add(30, Util.avoidNull(dataIte.get(13)));
			// Column 31 is 2 only when source value 14 is exactly 2; null, empty or any other
			// value gives 1.
			if ("2".equals(Util.avoidNull(dataIte.get(14)))) {
				colum.add(31, "2");
			} else {
				colum.add(31, "1");
			}

			colum.add(32, Util.avoidNull(dataIte.get(15)));
			colum.add(33, "");// ３３．スペース

			colum.add(34, "2");// １．レコード区分
			colum.add(35, "03");// ２．支払情報識別コード

			colum.add(36, "0001");// ３．一連番号

			colum.add(37, "0001");// ４．振込電文番号

			// Counts the non-empty source values 16 to 29 and sums their character lengths, and
			// the data length adds 6 per value. For example, two values of 10 and 5 characters
			// give a count of 2 and a length of 15 + 12 = 27.
			int notNullCnt = 0;
			int bytesCnt = 0;
			for (int i = 16; i < 30; i++) {
				if (dataIte.get(i) == null || "".equals(dataIte.get(i))) {

				} else {
					bytesCnt += ((String) dataIte.get(i)).length();
					notNullCnt++;
				}
			}

			colum.add(38, String.valueOf(notNullCnt));// ５．仕様レコード件数

			colum.add(39, String.valueOf(bytesCnt + (notNullCnt * 6)));// ６．データ長

			colum.add(40, Util.avoidNull(dataIte.get(16)));
			// Columns 41, 45, 50 and 53 pass through StringUtil.leftBX with 70 before being
			// stored.
			colum.add(41, StringUtil.leftBX(Util.avoidNull(dataIte.get(17)), 70));
			colum.add(42, Util.avoidNull(dataIte.get(18)));
			colum.add(43, Util.avoidNull(dataIte.get(19)));
			colum.add(44, Util.avoidNull(dataIte.get(20)));
			colum.add(45, StringUtil.leftBX(Util.avoidNull(dataIte.get(21)), 70));

			colum.add(46, Util.avoidNull(dataIte.get(22)));
			colum.add(47, Util.avoidNull(dataIte.get(23)));
			colum.add(48, Util.avoidNull(dataIte.get(24)));
			colum.add(49, Util.avoidNull(dataIte.get(25)));
			colum.add(50, StringUtil.leftBX(Util.avoidNull(dataIte.get(26)), 70));

			colum.add(51, Util.avoidNull(dataIte.get(27)));
			colum.add(52, Util.avoidNull(dataIte.get(28)));
			colum.add(53, StringUtil.leftBX(Util.avoidNull(dataIte.get(29)), 70));

			// Inserting at index row, which always equals the current size, appends, so cells
			// stays in source order.
			cells.add(row, colum);
			row++;
		}

		return cells;
	}

}
