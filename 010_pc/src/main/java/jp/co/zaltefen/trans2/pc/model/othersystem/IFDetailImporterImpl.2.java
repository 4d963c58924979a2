package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyDao;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;

public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

	/** 行番号 */
	protected int rowNum = 1;

    /** エラーデータMap */
    protected Map<String, PC_ERR_DAT> erroMap = new TreeMap<String, PC_ERR_DAT>();
	
	/**
	 * 調整科目コード
	 */
	String tyoseikmk = "";
	
	/**
	 * 調整補助コード
	 */
	String tyoseihkm = "";
	
	/**
	 * 調整内訳コード
	 */
	String tyoseiukm = "";

	
	/**
	 * 繰越利益科目
	 */
	String kurikmk = "";
	
	/**
	 * 繰越利益補助
	 */
	String kurihkm = "";
	
	/**
	 * 繰越利益内訳
	 */
	String kuriukm = "";
	
	class VCreator extends SQLCreator {
		public VCreator() {
			super();
			// crlf is a single space, so the added fragments are joined by spaces instead of line
			// breaks.
			crlf = " ";
		}

	}
	
	/**
	 * 既存エラーデータ削除
	 * 
	 * @param condition
	 * @param conn
	 * @throws TException
	 */
	protected void deleteErrorData(OtherSystemDataCondition condition, Connection conn) throws TException {

		SQLCreator sql = new VCreator();

		// Clears every error row of the login company, not just those for one department.
		sql.add("DELETE FROM PC_ERR_DAT");
		sql.add(" WHERE KAI_CODE     = ? ", condition.getLoginCompanyCode());

		DBUtil.execute(conn, sql);

	}

	/**
	 * 科目変換検証
	 * 
	 * @param condition
	 * @param conn
	 * @param pcCompany
	 * @return true:変換存在しない
	 * @throws TException
	 * @throws Exception
	 */
	protected boolean verifyItemConvertSettings(OtherSystemDataCondition condition, Connection conn,
		PcCompany pcCompany) throws TException, Exception {

		SQLCreator sql = new VCreator();
		sql.add("  SELECT                 ");
		sql.add("     ? KAI_CODE ,", condition.getLoginCompanyCode());
		sql.add("     swk.SWK_NENDO,       ");
		sql.add("     ? DEP_CODE, ", condition.getPcDepartmentCode());
		// A row in the conversion master PC_KHN_MST replaces the source codes. The PC master joins
		// below use these converted codes, not the raw SWK_ codes.
		sql.add("     NVL(khn.KMK_CODE, swk.SWK_KMK_CODE) KMK_CODE, ");
		sql.add("     NVL(khn.HKM_CODE, swk.SWK_HKM_CODE) HKM_CODE, ");
		sql.add("     NVL(khn.UKM_CODE, swk.SWK_UKM_CODE) UKM_CODE,");
		// The PC account code is taken from the most detailed master that matched: breakdown, then
		// sub-account, then account.
		sql.add("     NVL(pcu.KMK_CODE, NVL(pch.KMK_CODE, pck.KMK_CODE)) PC_KMK_CODE,");
		sql.add("     NVL(pcu.HKM_CODE, pch.HKM_CODE)                    PC_HKM_CODE,");
		sql.add("     pcu.UKM_CODE                                       PC_UKM_CODE,");
		sql.add("     pck.HKM_KBN                                        PC_HKM_KBN,");
		sql.add("     pch.UKM_KBN                                        PC_UKM_KBN,");
		sql.add("     NVL(thn.TRI_CODE, SWK_TRI_CODE) TRI_CODE, ");

		// セグメント名称
		addSegmentCheckName(1, pcCompany.getSegment1(), sql, false);
		addSegmentCheckName(2, pcCompany.getSegment2(), sql, false);
		addSegmentCheckName(3, pcCompany.getSegment3(), sql, false);

		sql.add("     swk.SWK_KMK_CODE SWK_KMK_CODE, ");
		sql.add("     swk.SWK_HKM_CODE SWK_HKM_CODE, ");
		sql.add("     swk.SWK_UKM_CODE SWK_UKM_CODE, ");
		sql.add("     swk.SWK_TRI_CODE SWK_TRI_CODE, ");
		
		sql.add("     ? PRG_CODE, ", getProgramCode());
		sql.add("     ? USR_CODE, ", condition.getUser().getCode());
		sql.add("     swk.SWK_BOOK_NO,     ");
		sql.add("     swk.SWK_ADJ_KBN      ");
		sql.add("  FROM                                                                   ");
		sql.add("     PC_IF_SWK_DAT swk                                                   ");
		sql.add("  LEFT OUTER JOIN PC_KHN_MST khn  ON khn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = khn.KHN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_KMK_CODE = khn.KHN_KMK_CODE ");
		// NVL to a blank makes a null sub-code on both sides count as a match, since NULL = NULL
		// is never true in SQL.
		sql
			.add("                                 AND NVL(swk.SWK_HKM_CODE, ' ') = NVL(khn.KHN_HKM_CODE, ' ') ");
		sql
			.add("                                 AND NVL(swk.SWK_UKM_CODE, ' ') = NVL(khn.KHN_UKM_CODE, ' ') ");
		sql.add("  LEFT OUTER JOIN PC_KMK_MST pck  ON pck.KAI_CODE = ?", condition.getLoginCompanyCode());
		sql.add("                                 AND NVL(khn.KMK_CODE, swk.SWK_KMK_CODE) = pck.KMK_CODE     ");
		sql.add("  LEFT OUTER JOIN PC_HKM_MST pch  ON pch.KAI_CODE = ?", condition.getLoginCompanyCode());
		sql.add("                                 AND NVL(khn.KMK_CODE, swk.SWK_KMK_CODE) = pch.KMK_CODE");
		sql.add("                                 AND NVL(khn.HKM_CODE, swk.SWK_HKM_CODE) = pch.HKM_CODE");
		sql.add("  LEFT OUTER JOIN PC_UKM_MST pcu  ON pcu.KAI_CODE = ?", condition.getLoginCompanyCode());
		sql.add("                                 AND NVL(khn.KMK_CODE, swk.SWK_KMK_CODE) = pcu.KMK_CODE");
		sql.add("                                 AND NVL(khn.HKM_CODE, swk.SWK_HKM_CODE) = pcu.HKM_CODE");
		sql.add("                                 AND NVL(khn.UKM_CODE, swk.SWK_UKM_CODE) = pcu.UKM_CODE");
		sql.add("  LEFT OUTER JOIN PC_THN_MST thn  ON thn.KAI_CODE     = ? ", condition.getLoginCompanyCode());
		sql.add("                                 AND swk.KAI_CODE     = thn.THN_KAI_CODE ");
		sql.add("                                 AND swk.SWK_TRI_CODE = thn.THN_TRI_CODE ");

		// Kept between the last JOIN and the WHERE clause at line 154. The WHERE must be appended
		// after everything these calls add.
		addSegmentCondition(condition, 1, pcCompany.getSegment1(), sql);
		addSegmentCondition(condition, 2, pcCompany.getSegment2(), sql);
		addSegmentCondition(condition, 3, pcCompany.getSegment3(), sql);

		sql.add("  WHERE   swk.SWK_NENDO     = ? ", condition.getFiscalyear());
		// Source rows are filtered by comparing KAI_CODE with the PC department code, not with the
		// login company code.
		sql.add("    AND   swk.KAI_CODE      = ? ", condition.getPcDepartmentCode());

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql.toString());
		// getItemConvertErrData returning true makes this method return true. The statement and
		// result set are closed on both paths.
		if (getItemConvertErrData(rs, conn, pcCompany)) {
			DBUtil.close(rs);
			DBUtil.close(statement);
			return true;
		}

		DBUtil.close(rs);
		DBUtil.close(statement);

		return false;

	}
    
    /**
     * レート検証
     * 
     * @param condition
     * @param conn
     * @return true:レート設定済み
     * @throws Exception
     */
    protected boolean verifyRateSettings(OtherSystemDataCondition condition, Connection conn) throws Exception {
    	
        // Period start is day 1 of getCompany()'s beginning month in the selected fiscal year. For
        // example, year 2023 with beginning month 4 gives 2023/04/01.
        Date kisyu = DateUtil.getDate(condition.getFiscalyear(), getCompany().getFiscalPeriod()
            .getMonthBeginningOfPeriod(), 1);

        Company pcComp = getCompany(condition.getPcDepartmentCode());

        boolean isValid = true;
        String msg = "通貨：{0} 適用開始日付：{1}の{2}を登録してください。";

        //決算レート(機能通貨)
        if (!isRateExists(condition, conn, "PC_FNC_RATE_KSN_MST", "FNC_CUR_CODE", kisyu)
            && !isRateExists(condition, conn, "FNC_RATE_KSN_MST", "FNC_CUR_CODE", kisyu)) {
            String targetYMD = DateUtil.toYMDPlainString(kisyu);
            String key = "PC_FNC_RATE_KSN_MST<>" + targetYMD;
            // The message names the PC department company's currency, although the dates come from
            // getCompany()'s fiscal period.
            String curCode = pcComp.getAccountConfig().getFunctionalCurrency().getCode();

            // The key is the table plus the date, so repeated checks insert at most one error row
            // per table and date for this instance. The result is still false on every failing
            // call.
            if (!erroMap.containsKey(key)) {
                PC_ERR_DAT pcErrDat = createPC_ERR_DAT(condition);
                pcErrDat.setERR_TXT(getMessage(msg, new Object[] { curCode, targetYMD, "決算日レート(機能通貨)" }));
                insertCheckErrData(pcErrDat, conn);
                erroMap.put(key, pcErrDat);
            }
            isValid = false;
        }

        //決算レート
        if (!isRateExists(condition, conn, "PC_RATE_KSN_MST", "CUR_CODE", kisyu)
            && !isRateExists(condition, conn, "RATE_KSN_MST", "CUR_CODE", kisyu)) {
            String targetYMD = DateUtil.toYMDPlainString(kisyu);
            String key = "PC_RATE_KSN_MST<>" + targetYMD;
            String curCode = pcComp.getAccountConfig().getKeyCurrency().getCode();

            if (!erroMap.containsKey(key)) {
                PC_ERR_DAT pcErrDat = createPC_ERR_DAT(condition);
                pcErrDat.setERR_TXT(getMessage(msg, new Object[] { curCode, targetYMD, "決算日レート" }));
                insertCheckErrData(pcErrDat, conn);
                erroMap.put(key, pcErrDat);
            }
            isValid = false;
        }

        return isValid;
    }

    /**
     * 会社取得
     * 
     * @param code 会社コード
     * @return 会社
     * @throws TException
     */
    protected Company getCompany(String code) throws TException {
        CompanyDao dao = (CompanyDao) get(CompanyDao.class);
        return dao.get(code);
    }

	/**
	 * PC_ERR_DAT初期化
	 * 
	 * @param condition
	 * @return PC_ERR_DAT
	 */
	protected PC_ERR_DAT createPC_ERR_DAT(OtherSystemDataCondition condition) {

		PC_ERR_DAT pcErrDat = new PC_ERR_DAT();

		pcErrDat.setKAI_CODE(condition.getLoginCompanyCode());
		pcErrDat.setDEP_CODE(condition.getPcDepartmentCode());
		pcErrDat.setUKE_DATE(getNow());
		pcErrDat.setDEN_NO("");
		pcErrDat.setINP_DATE(getNow());
		pcErrDat.setUPD_DATE(getNow());
		pcErrDat.setPRG_ID(getProgramCode());
		pcErrDat.setUSR_ID(getUserCode());
		// SEQ starts at 1 and keeps rising across all errors built by this instance.
		// deleteErrorData does not reset it.
		pcErrDat.setSEQ(rowNum++);

		return pcErrDat;
	}
    
    /**
     * レート存在
     * 
     * @param condition
     * @param conn
     * @param tableName
     * @param curCodeCol
     * @param kisyu 期首
     * @return true:存在
     * @throws TException
     */
    protected boolean isRateExists(OtherSystemDataCondition condition, Connection conn, String tableName,
        String curCodeCol, Date kisyu) throws TException {

        SQLCreator sql = new VCreator();

        // Lists the currency of the company with code getPcDepartmentCode() next to its rate on
        // the period start date. Rows appear only when its currency in curCodeCol differs from the
        // login company's. The LEFT JOIN leaves CUR_RATE null when no rate row exists for that
        // date.
        sql.add("SELECT cmp." + curCodeCol + " ,rate.CUR_RATE FROM CMP_MST cmp ");
        sql.add("INNER JOIN CMP_MST c1 ON c1.KAI_CODE = ? ", condition.getLoginCompanyCode());
        sql.add("                     AND c1." + curCodeCol + " <> cmp." + curCodeCol);
        sql.add("LEFT JOIN " + tableName + " rate ON rate.KAI_CODE = ? ", condition.getLoginCompanyCode());
        sql.add("                                AND rate.CUR_CODE = cmp." + curCodeCol);
        sql.add("                                AND rate.STR_DATE = TO_DATE( ? , 'YYYY/MM/DD') ", kisyu);
        sql.add(" WHERE cmp.KAI_CODE           = ? ", condition.getPcDepartmentCode());

        Statement statement = null;
        ResultSet rs = null;

        try {
            statement = DBUtil.getStatement(conn);
            rs = DBUtil.select(statement, sql);

            // Any row with a null rate means a required rate is missing. If the query returns no
            // rows (same currency, or no such company), the check passes and returns true.
            while (rs.next()) {

                BigDecimal rate = rs.getBigDecimal("CUR_RATE");

                if (rate == null) {
                    return false;
                }

            }

            return true;

        } catch (SQLException e) {
            throw new TException(e);
        } finally {
            // Runs on every exit, including the early return inside the loop.
            DBUtil.close(rs);
            DBUtil.close(statement);
        }

    }
    
    /**
     * 調整科目初期化
     * 
     * @param condition
     * @param conn
     * @throws TException
     * @throws SQLException
     */
    protected void initAdjustItem(OtherSystemDataCondition condition, Connection conn) throws TException, SQLException {

		SQLCreator sql = new VCreator();

		sql.add("  SELECT      ");
		sql.add("     KMK_CODE ,");
		sql.add("     HKM_CODE ,");
		sql.add("     UKM_CODE ");
		sql.add("  FROM        ");
		sql.add("     PC_SWK_KMK_MST ");
		sql.add("  WHERE   KAI_CODE     = ? ", condition.getLoginCompanyCode());
		// KMK_CNT 2 selects the adjustment account. If several rows match, the last one read wins.
		// If none match, the fields keep their previous values, "" at first. A null column sets
		// the field to null.
		sql.add("    AND   KMK_CNT      = 2 ");

		Statement state = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(state, sql.toString());

		while (rs.next()) {
			tyoseikmk = rs.getString("KMK_CODE");
			tyoseihkm = rs.getString("HKM_CODE");
			tyoseiukm = rs.getString("UKM_CODE");
		}

		DBUtil.close(rs);
		DBUtil.close(state);

	}

	/**
	 * 繰越利益科目初期化
	 * 
	 * @param condition
	 * @param conn
	 * @throws TException
	 * @throws SQLException
	 */
	protected void initProfitForwardItem(OtherSystemDataCondition condition, Connection conn) throws TException, SQLException {

		SQLCreator sql = new VCreator();

		sql.add("  SELECT      ");
		sql.add("     KMK_CODE ,");
		sql.add("     HKM_CODE ,");
		sql.add("     UKM_CODE ");
		sql.add("  FROM        ");
		sql.add("     PC_SWK_KMK_MST ");
		sql.add("  WHERE   KAI_CODE     = ? ", condition.getLoginCompanyCode());
		// KMK_CNT 1 selects the retained-earnings account. The same last-row-wins and
		// keep-previous-value rules apply as for the adjustment account.
		sql.add("    AND   KMK_CNT      = 1 ");

		Statement state = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(state, sql.toString());

		while (rs.next()) {
			kurikmk = rs.getString("KMK_CODE");
			kurihkm = rs.getString("HKM_CODE");
			kuriukm = rs.getString("UKM_CODE");
		}

		DBUtil.close(rs);
		DBUtil.close(state);

	}

}
