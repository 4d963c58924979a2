/*
 * Fetches settlement-slip header rows for the SA list printout and renders statement-of-account
 * PDFs. get builds one SELECT on TC_HDR, left-joined to TRI_MST, CM_VESSEL_MST, AR_SEI_MST and
 * VW_SWK_HDR. It appends the filter fragments from getWhereSql and turns each row into a bean
 * through mapping and the overridable createTC_HDR. getReport takes books from the
 * StatementOfAccountDao component via getReportData, attaches logo and sign images from the image
 * master, and renders one PDF per book into a map keyed by PDF name.
 */
package jp.co.zaltefen.trans2.tc.model.salist;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.model.image.ImageIconUtil;
import jp.co.zaltefen.trans2.tc.model.image.ImageMasterManager;
import jp.co.zaltefen.trans2.tc.model.image.ImgUseType;
import jp.co.zaltefen.trans2.tc.model.image.TcImgMst;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountBook;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountDao;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_HDR;
import jp.co.zaltefen.trans2.tc.report.StatementOfAccountLayout;

/**
 * Extends TModel for getComponent and getUser, which getReport and getReportData rely on to reach
 * server components and the user's language.
 */
public class SaListManagerImpl extends TModel implements SaListManager {

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.salist.SaListManager#get(jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition)
	 */
	public List<TC_HDR> get(SettlementSlipCondition condition) throws TException {

		// Opened before the try so the finally block can always close it; if getConnection itself
		// throws, there is nothing to close.
		Connection conn = DBUtil.getConnection();
	    List<TC_HDR> list = new ArrayList<TC_HDR>();

	    try {

			SQLCreator sql = new SQLCreator();

			// mapping reads columns by these aliases (CHARTERER_NAME, VESSEL_NAME, PAY_FORM_NAME),
			// so renaming an alias here breaks mapping.
			sql.add(" SELECT hdr.KAI_CODE ");
			sql.add("       ,hdr.BR_KBN ");
			sql.add("       ,hdr.CHARTERER_CODE ");
			sql.add("       ,tri.TRI_NAME_S      CHARTERER_NAME ");
			sql.add("       ,hdr.VESSEL_CODE ");
			sql.add("       ,vsl.VESSEL_NAME_S   VESSEL_NAME ");
			sql.add("       ,hdr.CP_DATE ");
			sql.add("       ,hdr.VOUCHER_NO ");
			sql.add("       ,hdr.VOUCHER_DATE ");
			sql.add("       ,hdr.REMARK ");
			sql.add("       ,vwHdr.SWK_UPD_KBN ");
			sql.add("       ,hdr.PAY_FORM ");
			sql.add("       ,sei.SEI_NAME        PAY_FORM_NAME ");
			sql.add("FROM TC_HDR hdr ");

			// LEFT JOINs keep a header row even when no master row matches; the joined name column
			// then comes back null.
			sql.add(" LEFT JOIN TRI_MST tri ON tri.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                      AND tri.TRI_CODE = hdr.CHARTERER_CODE ");

			sql.add(" LEFT JOIN CM_VESSEL_MST vsl ON vsl.KAI_CODE    = hdr.KAI_CODE ");
			sql.add("                            AND vsl.VESSEL_CODE = hdr.VESSEL_CODE ");

			sql.add(" LEFT JOIN AR_SEI_MST sei ON sei.KAI_CODE = hdr.KAI_CODE ");
			sql.add("                         AND sei.SEI_KBN  = hdr.PAY_FORM ");

			// Matched on company, voucher date and voucher number; with no matching row
			// SWK_UPD_KBN is SQL NULL, which rs.getInt in mapping turns into 0.
			sql.add(" LEFT JOIN VW_SWK_HDR vwHdr ON vwHdr.KAI_CODE     = hdr.KAI_CODE ");
			sql.add("                           AND vwHdr.SWK_DEN_DATE = hdr.VOUCHER_DATE ");
			sql.add("                           AND vwHdr.SWK_DEN_NO   = hdr.VOUCHER_NO ");

			// Always-true predicate so every fragment from getWhereSql can start with AND,
			// whichever optional filters are present.
			sql.add("WHERE 1 = 1 ");
			sql.add(getWhereSql(condition));

			sql.add("ORDER BY ");
			sql.add("  hdr.KAI_CODE ");
			sql.add(" ,hdr.CHARTERER_CODE ");
			sql.add(" ,hdr.VESSEL_CODE ");
			sql.add(" ,hdr.CP_DATE ");
			sql.add(" ,hdr.VOUCHER_NO ");
			sql.add(" ,hdr.VOUCHER_DATE ");

		    Statement statement = DBUtil.getStatement(conn);
		    ResultSet rs = DBUtil.select(statement, sql);

		    // One bean per row in ORDER BY order; a query with no hits returns an empty list, not
		    // null.
		    while (rs.next()) {
		    	TC_HDR bean = mapping(rs);
		        list.add(bean);
		    }

		    DBUtil.close(rs);
		    DBUtil.close(statement);

		    return list;

	    } catch (Exception e) {
	    	// Any failure, SQLException included, is rethrown wrapped in TException; the finally
	    	// block still closes the connection.
	    	throw new TException(e);
	    } finally {
	        DBUtil.close(conn);
	    }
	}

	/**
	 * 検索条件のSQLを作成する
	 *
	 * @param condition
	 * @return SQLCreator
	 */
	protected SQLCreator getWhereSql(SettlementSlipCondition condition) {

		// Each fragment starts with AND to follow WHERE 1 = 1, and each ? is bound to the value
		// passed in the same call. Company, BR_KBN (from the vessel fee type's value) and SA_KBN
		// (fixed to TCSlipType.SETTLEMENT) are always filtered; the rest are added only when the
		// string is not null or empty, or the date is not null.
		SQLCreator sql = new SQLCreator();

		sql.add("     AND hdr.KAI_CODE       = ? ", condition.getCompanyCode());
		sql.add("     AND hdr.BR_KBN         = ? ", condition.getVesselFeeType().value);
		sql.add("     AND hdr.SA_KBN         = ? ", TCSlipType.SETTLEMENT.value);
		sql.add("     AND hdr.COMPANY_CODE   = ? ", condition.getCompanyCode());
		if (!Util.isNullOrEmpty(condition.getVesselCode())) {
			sql.add(" AND hdr.VESSEL_CODE    = ? ", condition.getVesselCode());
		}
		if (!Util.isNullOrEmpty(condition.getChartererCode())) {
			sql.add(" AND hdr.CHARTERER_CODE = ? ", condition.getChartererCode());
		}
		// Applied unconditionally, so headers without a PAY_FORM never appear even when no bill
		// type is chosen.
		sql.add("     AND hdr.PAY_FORM IS NOT NULL ");
		if (!Util.isNullOrEmpty(condition.getBillTypeCode())) {
			sql.add(" AND hdr.PAY_FORM       = ? ", condition.getBillTypeCode());
		}
		// Range bounds are inclusive and each end is optional; e.g. only a From date gives CP_DATE
		// >= From with no upper limit.
		if (condition.getContractDateFrom() != null) {
			sql.adt(" AND hdr.CP_DATE       >= ? ", condition.getContractDateFrom());
		}
		if (condition.getContractDateTo() != null) {
			sql.adt(" AND hdr.CP_DATE       <= ? ", condition.getContractDateTo());
		}
		if (!Util.isNullOrEmpty(condition.getVoucherNoFrom())) {
			sql.add(" AND hdr.VOUCHER_NO    >= ? ", condition.getVoucherNoFrom());
		}
		if (!Util.isNullOrEmpty(condition.getVoucherNoTo())) {
			sql.add(" AND hdr.VOUCHER_NO    <= ? ", condition.getVoucherNoTo());
		}
		if (condition.getVoucherDateFrom() != null) {
			sql.adt(" AND hdr.VOUCHER_DATE  >= ? ", condition.getVoucherDateFrom());
		}
		if (condition.getVoucherDateTo() != null) {
			sql.adt(" AND hdr.VOUCHER_DATE  <= ? ", condition.getVoucherDateTo());
		}

		return sql;
	}

	/**
	 * rs.getInt returns 0 for SQL NULL, so a null BR_KBN or SWK_UPD_KBN reaches the bean as 0.
	 */
	protected TC_HDR mapping(ResultSet rs) throws SQLException {

		TC_HDR bean = createTC_HDR();

        bean.setKAI_CODE(rs.getString("KAI_CODE"));
        bean.setBR_KBN(rs.getInt("BR_KBN"));
        bean.setCHARTERER_NAME(rs.getString("CHARTERER_NAME"));
        bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
        bean.setCP_DATE(rs.getDate("CP_DATE"));
        bean.setVOUCHER_NO(rs.getString("VOUCHER_NO"));
        bean.setVOUCHER_DATE(rs.getDate("VOUCHER_DATE"));
        bean.setREMARK(rs.getString("REMARK"));
        bean.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
        bean.setPAY_FORM(rs.getString("PAY_FORM"));
        bean.setPAY_FORM_NAME(rs.getString("PAY_FORM_NAME"));

        return bean;
	}

	/**
	 * Factory hook used by mapping, letting a subclass supply its own TC_HDR instance without
	 * rewriting the column mapping.
	 */
	protected TC_HDR createTC_HDR() {
		return new TC_HDR();
	}

	/**
	 * 表形式レポートを取得する(リモート用)
	 *
	 * @param condition 検索条件
	 * @return ファイルバイナリのMap
	 * @throws TException SERVERエラー時に発生
	 */
	public Map<String, byte[]> getReport(StatementOfAccountCondition condition) throws TException {

		List<StatementOfAccountBook> list = getReportData(condition);

		// nullや空チェック
		if (list == null || list.isEmpty()) {
            // Returns null rather than an empty map when no data is found, so callers must check
            // for null.
            return null;
        }

		ImageMasterManager imManager = (ImageMasterManager) getComponent(ImageMasterManager.class);
		// Loaded once and reused for every book in the loop.
		List<TcImgMst> imList = imManager.getData();

		// Keyed by getPdfName; books sharing a PDF name overwrite earlier entries, leaving fewer
		// entries than books.
		Map<String, byte[]> map = new HashMap<String, byte[]>();

		// 明細分ループ
		for (StatementOfAccountBook book : list) {

			// 画像の編集
			if (imList != null) {
				// The ImgUseType value() serves as the list index; when imList is null the books
				// keep whatever images they already had.
				book.setLogoImage(ImageIconUtil.toImageIcon(imList.get(ImgUseType.TC_SOA_PDF_LOGO.value()).getImg()));
				book.setSignImage(ImageIconUtil.toImageIcon(imList.get(ImgUseType.TC_SOA_PDF_SIGN.value()).getImg()));
			}

			// パッケージ生成
			StatementOfAccountLayout layout = new StatementOfAccountLayout(this.getUser().getLanguage());

			// PDFレポート出力(byte)
			byte[] data = layout.getReport(book, true);

			// Map編集
			map.put(book.getPdfName(), data);
		}

		return map;
	}

	/**
	 * 計算書(SD明細書)データ取得(リモート用)
	 *
	 * @param condition 検索条件
	 * @return レポートデータ
	 * @throws TException SERVERエラー時に発生
	 */
	public List<StatementOfAccountBook> getReportData(StatementOfAccountCondition condition) throws TException {
		// Passes the DAO result through unchanged; a null or empty result is handled by getReport.
		StatementOfAccountDao dao = (StatementOfAccountDao) getComponent(StatementOfAccountDao.class);
		List<StatementOfAccountBook> list = dao.get(condition);
		return list;
	}
}
