/*
 * Builds the data for a depreciable-asset declaration report. It stages per-asset figures in the
 * work table T_FA0140, then reads them back grouped by city code. getData clears the table and
 * derives the period bounds from the company's initial month. It then inserts detail rows
 * (ROW_TYPE 0), per-depreciation-kind summaries (ROW_TYPE 1) and per-city totals (ROW_TYPE 2), and
 * hands the same connection to getDataWithSql. That method walks the ordered rows, starting a new
 * FaDeprAssetDeclaration with its cover whenever the city code changes, and turns detail rows into
 * increase and decrease entries. Era names and era years come from the Japanese imperial calendar
 * plus the class-wide CHANGE_DATE, and doPreview runs the whole path and hands the list to the
 * report logic.
 */
package jp.co.zaltefen.trans2.fa.logic.info;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclaration;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationCover;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationDec;
import jp.co.zaltefen.trans2.fa.entity.FaDeprAssetDeclarationInc;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethodFactory;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;
import jp.co.zaltefen.trans2.fa.report.FA0140DeprAssetDeclarationReportLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 *申告情報Info
 */
public class FaDeprAssetDeclarationInfoManagerImpl extends TModel implements FaDeprAssetDeclarationInfoManager {

    //改元日（サーバ設定から取得、未設定時はnull）
    protected static Date CHANGE_DATE = null;

    static {
        // A missing or unparsable setting, or any other failure, leaves CHANGE_DATE null. The era
        // code then never switches to the CFA009 word or to the year-2018 arithmetic.
        try {
            // Runs once when the class loads; every instance and both era helpers share this one
            // value.
            CHANGE_DATE = DateUtil.toYMDDate(ServerConfig.getProperty("trans.FA0140.change.date"));
        } catch (Throwable ex) {
            // Do Nothing
        }
    }

    /**
     * 
     * @see jp.co.zaltefen.trans2.fa.logic.info.FaDeprAssetDeclarationInfoManager#getData(jp.co.zaltefen.trans2.fa.logic.info.FaDeprAssetDeclarationSearchCondition)
     */
    public List<FaDeprAssetDeclaration> getData(FaDeprAssetDeclarationSearchCondition condition) throws Exception {
        // One connection serves the delete, all three inserts and the final read, and the finally
        // block closes it after getDataWithSql has built its list.
        Connection con = DBUtil.getConnection();

        try {

            // 作業テーブル削除
            String sql = " DELETE FROM T_FA0140 ";
            // There is no WHERE clause, so every row is removed whatever the company, and the
            // summary inserts below group only rows written by this call.
            DBUtil.execute(con, sql);

            // Start of the fiscal year: the first day of the company's initial month in nendo. It
            // bounds only the balance branch of the detail query, not the change branch.
            Date lastBroughtForwardDate = getLastBroughtForwardDate(condition.getKaiCode(), condition.getNendo());
            Date declarationDate = getDeclarationDate(condition.getKaiCode(), condition.getNendo());
            // Kinds 1, 2 and 3 count when dated after preDeclarationDate up to and including
            // declarationDate; kinds 0, 4 and 5 count from preDeclarationDate up to but excluding
            // declarationDate. Example: initial month 4 and nendo 2020 give lastBroughtForwardDate
            // 2020-04-01, declarationDate 2021-01-01 and preDeclarationDate 2020-01-01.
            Date preDeclarationDate = DateUtil.addYear(declarationDate, -1);

            // Inserts one ROW_TYPE 0 row per asset, sub number, depreciation kind and city. tmp2
            // adds COST from the balance branch and INC_DEC_COST from the change branch, and
            // PRE_PRE_COST is their difference. A positive net change goes to PRE_INC_COST and a
            // negative one, sign flipped, to PRE_DEC_COST, so at most one is nonzero. Example:
            // COST 1000 and INC_DEC_COST -300 give PRE_PRE_COST 1300, PRE_INC_COST 0, PRE_DEC_COST
            // 300. DEC_QUANTITY is stored negated.
            sql = new StringBuilder(" INSERT INTO T_FA0140 ").append(" ( ").append(" KAI_CODE, ").append(" BOOK_NO, ")
                .append(" ASSET_NO, ").append(" ASSET_SUB_NO, ").append(" DEPR_KIND, ").append("CITY_CODE, ")
                .append(" COST, ").append(" PRE_INC_COST, ").append(" PRE_DEC_COST, ").append(" PRE_PRE_COST, ")
                .append(" SINKOKU_VALUE_AMOUNT, ").append(" ESTIMATED_LIFE, ").append(" TRANSACT_KBN, ")
                .append(" QUANTITY, ").append(" DEC_QUANTITY, ").append(" ROW_TYPE ").append(" ) ").append(" SELECT ")
                .append(" tmp2.KAI_CODE, ").append(Integer.toString(condition.getBookNo())).append(", ")
                .append(" tmp2.ASSET_NO, ").append(" tmp2.ASSET_SUB_NO, ").append(" tmp2.DEPR_KIND, ")
                .append(" tmp2.CITY_CODE, ").append(" tmp2.COST, ").append(" CASE WHEN tmp2.INC_DEC_COST > 0 THEN ")
                .append("tmp2.INC_DEC_COST ELSE 0 END, ").append(" CASE WHEN tmp2.INC_DEC_COST < 0 THEN ")
                .append("-tmp2.INC_DEC_COST ELSE 0 END, ").append(" tmp2.PRE_PRE_COST, ")
                .append(" NVL(sinkoku.SINKOKU_VALUE_AMOUNT, 0), ").append(" sinkoku.ESTIMATED_LIFE, ")
                .append(" tmp2.TRANSACT_KBN, ").append(" tmp2.QUANTITY, ").append(" -tmp2.DEC_QUANTITY, ")
                .append(" 0 ").append(" FROM ( ").append(" SELECT ").append(" tmp.KAI_CODE, ")
                .append(" tmp.ASSET_NO, ").append(" tmp.ASSET_SUB_NO, ").append(" tmp.DEPR_KIND, ")
                .append(" tmp.CITY_CODE, ").append(" SUM(tmp.COST) COST, ")
                .append(" SUM(tmp.INC_DEC_COST) INC_DEC_COST, ")
                .append(" SUM(tmp.COST) - SUM(tmp.INC_DEC_COST) PRE_PRE_COST, ")
                .append(" SUM(tmp.QUANTITY) QUANTITY, ").append(" SUM(tmp.DEC_QUANTITY) DEC_QUANTITY, ")
                .append(" SUM(tmp.TRANSACT_KBN) TRANSACT_KBN ").append(" FROM ").append(" ( ").toString();

            // 期首時点の取得価額＋期中増加取得価額－期中減額取得価額
            sql += new StringBuilder(" SELECT ").append(" trade.KAI_CODE, ").append(" trade.ASSET_NO, ")
                .append(" trade.ASSET_SUB_NO, ").append(" asskind.DEPR_KIND, ").append(" trade.CITY_CODE, ")
                .append(" SUM(NVL(trade.BEGIN_SYUTOKU_COST, 0) + NVL(trade.INC_SYUTOKU_COST, 0) - ")
                .append("NVL(trade.DEC_SYUTOKU_COST, 0)) COST, ").append(" 0 INC_DEC_COST, ")
                .append(" SUM(NVL(trade.QUANTITY, 0)) QUANTITY, ").append(" 0 DEC_QUANTITY, ")
                .append(" 0 TRANSACT_KBN ").append(" FROM ").append(" FA_TRADE_DTL trade ")
                .append(" INNER JOIN FA_ASSKIND_MST asskind ").append(" ON	trade.KAI_CODE = asskind.KAI_CODE ")
                .append(" AND	trade.ASSETKIND_CODE = asskind.ASSETKIND_CODE ")
                .append(" AND	asskind.SINKOKUKBN = 1 ").append(" INNER JOIN FA_ASSKIND_BOOK_MST assbook ")
                .append(" ON	trade.KAI_CODE = assbook.KAI_CODE ")
                .append(" AND	trade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ").append(" AND	assbook.BOOK_NO = ")
                .append(Integer.toString(condition.getBookNo())).append(" AND	assbook.USE_KBN = ")
                .append(Integer.toString(1)).append(" WHERE trade.KAI_CODE = ")
                .append(SQLUtil.getParam(condition.getKaiCode())).append(" AND ")
                .append("  trade.BOOK_NO = ").append(Integer.toString(condition.getBookNo())).append(" AND ")
                .append("  trade.SWK_BOOK_NO = ").append(CurrencyType.KEY.value).append(" AND ")
                .append("  trade.DEL_KBN = 0 ").append(" AND	trade.TRANSACT_DATE >= ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(lastBroughtForwardDate))).append(" AND	")
                .append("((trade.TRANSACT_KBN IN (1, 2, 3) ").append(" AND	trade.TRANSACT_DATE > ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(preDeclarationDate))).append(" AND	")
                .append("trade.TRANSACT_DATE <= ").append(SQLUtil.getParam(DateUtil.toYMDString(declarationDate)))
                .append(") ").append(" OR	(trade.TRANSACT_KBN IN (0, 4, 5) ").append(" AND	trade.TRANSACT_DATE >= ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(preDeclarationDate))).append(" AND	")
                .append("trade.TRANSACT_DATE < ").append(SQLUtil.getParam(DateUtil.toYMDString(declarationDate)))
                .append(")) ").append(" GROUP BY ").append(" trade.KAI_CODE, ").append(" trade.ASSET_NO, ")
                .append(" trade.ASSET_SUB_NO, ").append(" asskind.DEPR_KIND, ").append(" trade.CITY_CODE ")
                .append(" HAVING SUM(NVL(trade.BEGIN_SYUTOKU_COST, 0) + NVL(trade.INC_SYUTOKU_COST, 0) - ")
                .append("NVL(trade.DEC_SYUTOKU_COST, 0)) <> 0 ").toString();

            // Change branch: net INC_SYUTOKU_COST minus DEC_SYUTOKU_COST over the same date
            // windows, but with no lower bound at lastBroughtForwardDate and without kind 0. The
            // balance branch always supplies TRANSACT_KBN 0, so the summed TRANSACT_KBN in tmp2
            // equals this branch's MAX kind, or 0 when the asset has no counted change. HAVING
            // drops groups whose net change is zero.
            sql += new StringBuilder(" UNION ALL ").append(" SELECT ").append(" trade.KAI_CODE, ")
                .append(" trade.ASSET_NO, ").append(" trade.ASSET_SUB_NO, ").append(" asskind.DEPR_KIND, ")
                .append(" trade.CITY_CODE, ").append(" 0 COST, ")
                .append(" SUM(NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.DEC_SYUTOKU_COST, 0)) INC_DEC_COST, ")
                .append(" 0 QUANTITY, ").append(" SUM(NVL(trade.QUANTITY, 0)) DEC_QUANTITY, ")
                .append(" MAX(trade.TRANSACT_KBN) TRANSACT_KBN ").append(" FROM ").append(" FA_TRADE_DTL trade ")
                .append(" INNER JOIN FA_ASSKIND_MST asskind ").append(" ON	trade.KAI_CODE = asskind.KAI_CODE ")
                .append(" AND	trade.ASSETKIND_CODE = asskind.ASSETKIND_CODE ")
                .append(" AND	asskind.SINKOKUKBN = 1 ").append(" INNER JOIN FA_ASSKIND_BOOK_MST assbook ")
                .append(" ON	trade.KAI_CODE = assbook.KAI_CODE ")
                .append(" AND	trade.ASSETKIND_CODE = assbook.ASSETKIND_CODE ").append(" AND	assbook.BOOK_NO = ")
                .append(Integer.toString(condition.getBookNo())).append(" AND	assbook.USE_KBN = ")
                .append(Integer.toString(1)).append(" WHERE trade.KAI_CODE = ")
                .append(SQLUtil.getParam(condition.getKaiCode())).append(" AND ")
                .append("  trade.BOOK_NO = ").append(Integer.toString(condition.getBookNo())).append(" AND ")
                .append("  trade.SWK_BOOK_NO = ").append(CurrencyType.KEY.value).append(" AND ")
                .append("  trade.DEL_KBN = 0 ").append(" AND	((trade.TRANSACT_KBN IN (1, 2, 3) ")
                .append(" AND	trade.TRANSACT_DATE > ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(preDeclarationDate))).append(" AND	")
                .append("trade.TRANSACT_DATE <= ").append(SQLUtil.getParam(DateUtil.toYMDString(declarationDate)))
                .append(") ").append(" OR	(trade.TRANSACT_KBN IN (4, 5) ").append(" AND	trade.TRANSACT_DATE >= ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(preDeclarationDate))).append(" AND	")
                .append("trade.TRANSACT_DATE < ").append(SQLUtil.getParam(DateUtil.toYMDString(declarationDate)))
                .append(")) ").append(" GROUP BY ").append(" trade.KAI_CODE, ").append(" trade.ASSET_NO, ")
                .append(" trade.ASSET_SUB_NO, ").append(" asskind.DEPR_KIND, ").append(" trade.CITY_CODE ")
                .append(" HAVING SUM(NVL(trade.INC_SYUTOKU_COST, 0) - NVL(trade.DEC_SYUTOKU_COST, 0)) <> 0 ")
                .append(" ) tmp ").append(" GROUP BY ").append(" tmp.KAI_CODE, ").append(" tmp.ASSET_NO, ")
                .append(" tmp.ASSET_SUB_NO, ").append(" tmp.DEPR_KIND, ").append(" tmp.CITY_CODE ").append(" ) tmp2 ")
                .toString();

            // Left join that supplies SINKOKU_VALUE_AMOUNT and ESTIMATED_LIFE. lasttrade keeps
            // trades dated up to declarationDate, with the same per-kind inclusive or exclusive
            // rule and no lower bound, whose TRADE_NO equals the highest TRADE_NO of an asset, sub
            // number, kind and city group. An asset with no match gets 0 through NVL and a null
            // ESTIMATED_LIFE, which later skips the salvage rate.
            sql += new StringBuilder(" LEFT OUTER JOIN ( ").append(" SELECT ").append(" alltrade.KAI_CODE, ")
                .append(" alltrade.ASSET_NO, ").append(" alltrade.ASSET_SUB_NO, ")
                .append(" alltrade.SINKOKU_VALUE_AMOUNT, ").append(" allasskind.DEPR_KIND, ")
                .append(" alltrade.CITY_CODE, ").append(" alltrade.ESTIMATED_LIFE ").append(" FROM ")
                .append(" FA_TRADE_DTL alltrade ").append(" INNER JOIN FA_ASSKIND_MST allasskind ")
                .append(" ON	alltrade.KAI_CODE = allasskind.KAI_CODE ")
                .append(" AND	alltrade.ASSETKIND_CODE = allasskind.ASSETKIND_CODE ")
                .append(" INNER JOIN ( ")
                .append(" SELECT strade.KAI_CODE ")
                .append(" ,strade.TRADE_NO ")
                .append(" ,strade.BOOK_NO ")
                .append(" ,strade.SWK_BOOK_NO ")
                .append(" ,strade.ASSET_NO ")
                .append(" ,strade.ASSET_SUB_NO ")
                .append(" ,strade.TRANSACT_KBN ")
                .append(" ,sasskind.DEPR_KIND ")
                .append(" ,strade.CITY_CODE ")
                .append(" FROM   FA_TRADE_DTL strade ")
                .append(" INNER  JOIN FA_ASSKIND_MST sasskind ON strade.KAI_CODE = sasskind.KAI_CODE ")
                .append(" AND    strade.ASSETKIND_CODE = sasskind.ASSETKIND_CODE ")
                .append(" WHERE  strade.KAI_CODE = ").append(SQLUtil.getParam(condition.getKaiCode()))
                .append(" AND    strade.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))
                .append(" AND    strade.SWK_BOOK_NO = ").append(CurrencyType.KEY.value)
                .append(" AND    strade.DEL_KBN = 0 ")
                .append(" AND    ((strade.TRANSACT_KBN IN (1, 2, 3) AND strade.TRANSACT_DATE <= ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(declarationDate)))
                .append(") ")
                .append("       OR (strade.TRANSACT_KBN IN (0, 4, 5) AND strade.TRANSACT_DATE < ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(declarationDate))).append(")) ")
                .append(" AND    EXISTS (SELECT 1 ")
                .append(" FROM   FA_TRADE_DTL strade2 ")
                .append(" INNER  JOIN FA_ASSKIND_MST sasskind2 ON strade2.KAI_CODE = sasskind2.KAI_CODE ")
                .append(" AND    strade2.ASSETKIND_CODE = sasskind2.ASSETKIND_CODE ")
                .append(" WHERE  EXISTS (SELECT strade3.KAI_CODE ").append(" ,strade3.BOOK_NO ")
                .append(" ,strade3.ASSET_NO ").append(" ,strade3.ASSET_SUB_NO ").append(" ,sasskind3.DEPR_KIND ")
                .append(" ,strade3.CITY_CODE ").append(" ,MAX(strade3.TRADE_NO) AS MAX_TRADE_NO ")
                .append(" FROM   FA_TRADE_DTL strade3 ")
                .append(" INNER  JOIN FA_ASSKIND_MST sasskind3 ON strade3.KAI_CODE = sasskind3.KAI_CODE ")
                .append(" AND    strade3.ASSETKIND_CODE = sasskind3.ASSETKIND_CODE ")
                .append(" WHERE  strade3.KAI_CODE = ").append(SQLUtil.getParam(condition.getKaiCode()))
                .append(" AND    strade3.BOOK_NO = ").append(Integer.toString(condition.getBookNo()))
                .append(" AND    strade3.SWK_BOOK_NO = ").append(CurrencyType.KEY.value)
                .append(" AND    strade3.DEL_KBN = 0 ")
                .append(" AND    ( ")
                .append(" (strade3.TRANSACT_KBN IN (1, 2, 3) AND strade3.TRANSACT_DATE <= ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(declarationDate))).append(") ")
                .append(" OR (strade3.TRANSACT_KBN IN (0, 4, 5) AND strade3.TRANSACT_DATE < ")
                .append(SQLUtil.getParam(DateUtil.toYMDString(declarationDate))).append(") ").append(") ")
                .append(" GROUP  BY strade3.KAI_CODE ").append(" ,strade3.BOOK_NO ").append(" ,strade3.ASSET_NO ")
                .append(" ,strade3.ASSET_SUB_NO ").append(" ,sasskind3.DEPR_KIND ").append(" ,strade3.CITY_CODE ")
                .append(" HAVING MAX(strade3.TRADE_NO) = strade2.TRADE_NO) ")
                .append(" AND    strade.KAI_CODE = strade2.KAI_CODE ")
                .append(" AND    strade.TRADE_NO = strade2.TRADE_NO ").append(" AND    strade.BOOK_NO = strade2.BOOK_NO ")
                .append(" AND    strade.SWK_BOOK_NO = strade2.SWK_BOOK_NO ").append(" AND    strade.ASSET_NO = strade2.ASSET_NO ")
                .append(" AND    strade.ASSET_SUB_NO = strade2.ASSET_SUB_NO) )")
                .append(" lasttrade ")
                .append(" ON	alltrade.KAI_CODE = lasttrade.KAI_CODE ")
                .append(" AND 	alltrade.TRADE_NO = lasttrade.TRADE_NO ").append(" AND 	alltrade.BOOK_NO = lasttrade.BOOK_NO ")
                .append(" AND  	alltrade.SWK_BOOK_NO = lasttrade.SWK_BOOK_NO ").append(" AND 	alltrade.ASSET_NO = lasttrade.ASSET_NO ")
                .append(" AND 	alltrade.ASSET_SUB_NO = lasttrade.ASSET_SUB_NO ")
                .append(" AND 	alltrade.TRANSACT_KBN = lasttrade.TRANSACT_KBN ")
                .append(" AND	allasskind.KAI_CODE = lasttrade.KAI_CODE ")
                .append(" AND	allasskind.DEPR_KIND = lasttrade.DEPR_KIND ")
                .append(" AND 	alltrade.CITY_CODE = lasttrade.CITY_CODE ").append(" ) sinkoku ")
                .append(" ON	tmp2.KAI_CODE = sinkoku.KAI_CODE ").append(" AND	tmp2.ASSET_NO = sinkoku.ASSET_NO ")
                .append(" AND	tmp2.ASSET_SUB_NO = sinkoku.ASSET_SUB_NO ").append(" AND	tmp2.DEPR_KIND = sinkoku.DEPR_KIND ")
                .append(" AND	tmp2.CITY_CODE = sinkoku.CITY_CODE ").toString();
            // This must run before the two summary inserts, because they read only the rows it
            // writes.
            DBUtil.execute(con, sql);

            // 申告書種目別金額設定行
            sql = " INSERT INTO T_FA0140 " + " ( " + " KAI_CODE, " + " BOOK_NO, " + " DEPR_KIND, " + "CITY_CODE, "
                + " COST, " + " PRE_INC_COST, " + " PRE_DEC_COST, " + " PRE_PRE_COST, " + " SINKOKU_VALUE_AMOUNT, "
                + " ROW_TYPE " + " ) " + " SELECT " + " KAI_CODE, " + " BOOK_NO, " + " DEPR_KIND, " + " CITY_CODE, "
                + " SUM(NVL(COST, 0)), " + " SUM(NVL(PRE_INC_COST, 0)), " + " SUM(NVL(PRE_DEC_COST, 0)), "
                + " SUM(NVL(PRE_PRE_COST, 0)), " + " SUM(NVL(SINKOKU_VALUE_AMOUNT, 0)), " + " 1 " + " FROM "
                + " T_FA0140 " + " GROUP BY " + " KAI_CODE, " + " BOOK_NO, " + " DEPR_KIND, " + " CITY_CODE ";
            // Sums the ROW_TYPE 0 rows by depreciation kind and city into ROW_TYPE 1 rows, leaving
            // the asset columns null. It runs while the table holds only detail rows; run after
            // the total insert, it would fold ROW_TYPE 2 rows into these sums.
            DBUtil.execute(con, sql);

            // 合計行
            sql = " INSERT INTO T_FA0140 " + " ( " + " KAI_CODE, " + " BOOK_NO, " + " DEPR_KIND, " + "CITY_CODE, "
                + " COST, " + " PRE_INC_COST, " + " PRE_DEC_COST, " + " PRE_PRE_COST, " + " SINKOKU_VALUE_AMOUNT, "
                + " ROW_TYPE " + " ) " + " SELECT " + " KAI_CODE, " + " BOOK_NO, " + " 0, " + " CITY_CODE, "
                + " SUM(NVL(COST, 0)), " + " SUM(NVL(PRE_INC_COST, 0)), " + " SUM(NVL(PRE_DEC_COST, 0)), "
                + " SUM(NVL(PRE_PRE_COST, 0)), " + " SUM(NVL(SINKOKU_VALUE_AMOUNT, 0)), " + " 2 " + " FROM "
                + " T_FA0140 " + " WHERE ROW_TYPE = 1 " + " GROUP BY " + " KAI_CODE, " + " BOOK_NO, " + " CITY_CODE ";
            // Sums the ROW_TYPE 1 rows of each city into one ROW_TYPE 2 total with DEPR_KIND 0, so
            // it depends on the insert above. Example: kinds 1 and 2 in one city with COST 500 and
            // 700 give a total row with COST 1200.
            DBUtil.execute(con, sql);

            // The read uses the same connection, before the finally block closes it.
            return getDataWithSql(con, condition);

        } catch (Exception e) {
            throw e;
        } finally {
            // Closing in finally also releases the connection when a delete, insert or the read
            // throws.
            DBUtil.close(con);
        }
    }

    /**
     * Reads the staged rows for the company and the optional city range and folds them into one
     * FaDeprAssetDeclaration per city code, in city order. A query with no rows gives an empty
     * list.
     */
    protected List<FaDeprAssetDeclaration> getDataWithSql(Connection con, FaDeprAssetDeclarationSearchCondition condition)
        throws Exception {

        List<FaDeprAssetDeclaration> list = new ArrayList<FaDeprAssetDeclaration>();

        // FA_CTL is an inner join, so a company with no FA_CTL row yields nothing. FA_DECLARE_MST
        // and FA_BASE_DTL are outer joins. Summary rows have no ASSET_NO, so their base columns
        // come back null.
        String sql = " SELECT " + " tmp.KAI_CODE, " + " tmp.ASSET_NO, " + " tmp.ASSET_SUB_NO, " + " base.ASSET_NAME, "
            + " base.SYUTOKU_DATE, " + " base.USE_KBN, " + " tmp.DEPR_KIND,"+"tmp.CITY_CODE, " + " tmp.COST, " + " tmp.PRE_INC_COST, "
            + " tmp.PRE_DEC_COST, " + " tmp.PRE_PRE_COST, " + " tmp.SINKOKU_VALUE_AMOUNT, "
            + " tmp.ESTIMATED_LIFE, " + " tmp.QUANTITY, " + " tmp.DEC_QUANTITY, " + " tmp.TRANSACT_KBN, "
            + " tmp.ROW_TYPE, " + " dcm.OWN_NAME DECLARE_TO, " + " dcm.ASSET_ADR1, " + " dcm.ASSET_ADR2, "
            + " dcm.ASSET_ADR3, " + " dcm.BORROW_ASSET, " + " dcm.RENT_NAME, " + " dcm.POSSESS_KBN, "
            + " dcm.REFERENCE1, " + " dcm.REFERENCE2, " + " dcm.REFERENCE3, " + " dcm.REFERENCE4, "
            + " dcm.REFERENCE5, " + " dcm.REFERENCE6, " + " dcm.REFERENCE7, " + " dcm.VALUE_DISP, "
            + " dcm.DECISIVE_DISP, " + " dcm.TAX_STAN_DISP, " + " dcm.OWN_NAME_S, " + " ctl.OWN_ADDRESS, "
            + " ctl.OWN_TEL_NO, " + " ctl.OWN_NAME, " + " ctl.FIRM_NAME, " + " ctl.WORK_KIND, " + " ctl.CAPITAL, "
            + " ctl.WORK_START, " + " ctl.CHARGE_NAME, " + " ctl.CHARGE_TEL_NO, " + " ctl.TAX_NAME, "
            + " ctl.TAX_TEL_NO, " + " ctl.CUT_ESTIMATE, " + " ctl.ADD_DEPR, " + " ctl.NO_TAX, "
            + " ctl.SPECIAL_TAX, " + " ctl.CON_DEPR, " + " ctl.DEPR_METHOD, " + " ctl.BLUE_STATE " + " FROM "
            + " T_FA0140 tmp " + " INNER JOIN FA_CTL ctl " + " ON	tmp.KAI_CODE = ctl.KAI_CODE " + " LEFT OUTER JOIN FA_DECLARE_MST dcm "
            + " ON	tmp.KAI_CODE = dcm.KAI_CODE " + " AND	tmp.CITY_CODE = dcm.CITY_CODE " + " LEFT OUTER JOIN FA_BASE_DTL base "
            + " ON	tmp.KAI_CODE = base.KAI_CODE " + " AND	tmp.ASSET_NO = base.ASSET_NO " + " AND	tmp.ASSET_SUB_NO = base.ASSET_SUB_NO " + " " ;

        //会社で絞込
        sql += " WHERE tmp.KAI_CODE = " + SQLUtil.getParam(condition.getKaiCode());

        //申告先区分で絞込
        if (!Util.isNullOrEmpty(condition.getDeclarationFrom())) {
            // Each bound is applied only when given, and both are inclusive.
            sql += " AND	tmp.CITY_CODE >= " + SQLUtil.getParam(condition.getDeclarationFrom());
        }
        if (!Util.isNullOrEmpty(condition.getDeclarationTo())) {
            sql += " AND	tmp.CITY_CODE <= " + SQLUtil.getParam(condition.getDeclarationTo());
        }

        //資産のステータス
        if (!condition.isIncludeSimulation()) {
            // Drops assets whose STATUS_KBN is 0. NVL turns a null status into 1, so summary rows
            // and any detail row with no base row are kept.
            sql += " AND NVL(base.STATUS_KBN, 1) <> 0 ";
        }

        // The loop below depends on this order. Rows of one city are contiguous, and within a city
        // the detail rows (0) come before the kind summaries (1) and the total (2).
        sql += " ORDER BY " + " tmp.CITY_CODE, " + " tmp.ROW_TYPE, " + " tmp.DEPR_KIND, " + " tmp.ASSET_NO, "
            + " tmp.ASSET_SUB_NO ";

        Statement statement = DBUtil.getStatement(con);
        ResultSet rs = DBUtil.select(statement, sql);
        FaDeprAssetDeclaration assetDeclaration = null;

        // Holds the previous row's city. It is null before the first row, so the first row starts
        // a declaration and the check below skips adding the not-yet-built one.
        String cityCode = null;
        while (rs.next()) {
            // Util.avoidNull is applied here and when cityCode is stored, so both sides of the
            // comparison are normalised the same way.
            if (!Util.avoidNull(rs.getString("CITY_CODE")).equals(cityCode)) {
                if (cityCode != null) {
                    // The previous city's declaration is added to the list only when the city
                    // changes.
                    list.add(assetDeclaration);
                }
                // The declaration and its cover take their header fields from the first row of the
                // city, which is a detail row whenever the city has one.
                assetDeclaration = getFaDeprAssetDeclaration(rs);
                assetDeclaration.setCover(getFaDeprAssetDeclarationCover(rs, condition));
            }
            int rowType = rs.getInt("ROW_TYPE");
            // ROW_TYPE 1 (per kind) and 2 (city total, DEPR_KIND 0) both go into the cover's
            // amount list.
            if (rowType != 0) {
                assetDeclaration.getCover().addAmountGroupByAssetKind(
                    getAmountGroupByAssetKind(rs, assetDeclaration.getCover()));
            } else {
                // A detail row can yield an increase, a decrease, both or neither. COST above zero
                // adds an increase and PRE_DEC_COST above zero adds a decrease. Example: COST 0
                // with PRE_DEC_COST 300 yields only a decrease entry.
                if (rs.getBigDecimal("COST") != null && rs.getBigDecimal("COST").compareTo(BigDecimal.ZERO) > 0) {
                    assetDeclaration.addFaDeprAssetDeclarationInc(getFaDeprAssetDeclarationInc(rs, condition));
                }
                if (rs.getBigDecimal("PRE_DEC_COST") != null
                    && rs.getBigDecimal("PRE_DEC_COST").compareTo(BigDecimal.ZERO) > 0) {
                    assetDeclaration.addFaDeprAssetDeclarationDec(getFaDeprAssetDeclarationDec(rs));
                }
            }
            // Stored after the row is handled, so the next row is compared with this one.
            cityCode = Util.avoidNull(rs.getString("CITY_CODE"));
        }
        // Adds the last city's declaration, which the loop never adds; it is still null when the
        // query returned no rows.
        if (assetDeclaration != null) {
            list.add(assetDeclaration);
        }
        rs.close();
        DBUtil.close(statement);
        return list;
    }

    /**
     * FaDeprAssetDeclarationGetInfo
     * 
     * @param rs
     * @return
     * @throws Exception
     */
    protected FaDeprAssetDeclaration getFaDeprAssetDeclaration(ResultSet rs) throws Exception {
        // Copies only the display flags, the city code and OWN_NAME_S into a new FaDeclareMst.
        // With no matching declare master row, getInt reads the flags as 0 and the strings are
        // null.
        FaDeprAssetDeclaration ad = new FaDeprAssetDeclaration();
        FaDeclareMst declareMst = new FaDeclareMst();
        declareMst.setVALUE_DISP(rs.getInt("VALUE_DISP"));
        declareMst.setDECISIVE_DISP(rs.getInt("DECISIVE_DISP"));
        declareMst.setTAX_STAN_DISP(rs.getInt("TAX_STAN_DISP"));
        declareMst.setCITY_CODE(rs.getString("CITY_CODE"));
        declareMst.setOWN_NAME_S(rs.getString("OWN_NAME_S"));
        ad.setDeclareMst(declareMst);
        return ad;
    }

    /**
     * FaDeprAssetDeclarationCover.
     * 
     * @param rs
     * @param condition
     * @return
     * @throws Exception
     */
    protected FaDeprAssetDeclarationCover getFaDeprAssetDeclarationCover(ResultSet rs,
        FaDeprAssetDeclarationSearchCondition condition) throws Exception {

        FaDeprAssetDeclarationCover cover = new FaDeprAssetDeclarationCover();
        cover.setKaiCode(Util.avoidNull(rs.getString("KAI_CODE")));
        // The fiscal-year era name and era year both come from January 1 of nendo.
        cover.setNengo(getNengoWord(DateUtil.getDate(condition.getNendo(), 1, 1)));
        cover.setNendo(getJPEraYear(DateUtil.getDate(condition.getNendo(), 1, 1)));
        // The declaration-date fields come from the current date at call time, not from
        // declarationDate, so the same data prints a different date on a different day.
        Date sinkokuDate = Util.getCurrentDate();
        cover.setShinkokugo(getNengoWord(sinkokuDate));
        cover.setDeclareYear(getJPEraYear(sinkokuDate));
        cover.setDeclareMonth(DateUtil.getMonth(sinkokuDate));
        cover.setDeclareDay(DateUtil.getDay(sinkokuDate));
        cover.setDeclareTo(Util.avoidNull(rs.getString("DECLARE_TO")));
        cover.setOwnAddress(Util.avoidNull(rs.getString("OWN_ADDRESS")));
        cover.setOwnTelNo(Util.avoidNull(rs.getString("OWN_TEL_NO")));
        cover.setOwnName(Util.avoidNull(rs.getString("OWN_NAME")));
        cover.setFirmName(Util.avoidNull(rs.getString("FIRM_NAME")));
        cover.setWorkKind(Util.avoidNull(rs.getString("WORK_KIND")));
        // CAPITAL and WORK_START stay null when the column is null. The string columns pass
        // through Util.avoidNull.
        cover.setCapital(rs.getBigDecimal("CAPITAL"));
        cover.setWorkStartDate(rs.getDate("WORK_START"));
        cover.setChargeName(Util.avoidNull(rs.getString("CHARGE_NAME")));
        cover.setChargeTelNo(Util.avoidNull(rs.getString("CHARGE_TEL_NO")));
        cover.setTaxName(Util.avoidNull(rs.getString("TAX_NAME")));
        cover.setTaxTelNo(Util.avoidNull(rs.getString("TAX_TEL_NO")));
        // getInt returns 0 for a SQL NULL, so these FA_CTL flags read as 0 when unset.
        cover.setCurEstimate(rs.getInt("CUT_ESTIMATE"));
        cover.setAddDepr(rs.getInt("ADD_DEPR"));
        cover.setNoTax(rs.getInt("NO_TAX"));
        cover.setSpecialTax(rs.getInt("SPECIAL_TAX"));
        cover.setConDepr(rs.getInt("CON_DEPR"));
        cover.setDeprMethod(rs.getInt("DEPR_METHOD"));
        cover.setBlueState(rs.getInt("BLUE_STATE"));
        //申告済み資産情報
        cover.setAssetAdr1(Util.avoidNull(rs.getString("ASSET_ADR1")));
        // These come from the outer-joined declare master, so they are null-normalised or 0 when
        // the city has no master row.
        cover.setAssetAdr2(Util.avoidNull(rs.getString("ASSET_ADR2")));
        cover.setAssetAdr3(Util.avoidNull(rs.getString("ASSET_ADR3")));
        cover.setBorrowAsset(rs.getInt("BORROW_ASSET"));
        cover.setRentName(Util.avoidNull(rs.getString("RENT_NAME")));
        cover.setPossessKbn(rs.getInt("POSSESS_KBN"));
        //事業所在地名等
        cover.setReference1(Util.avoidNull(rs.getString("REFERENCE1")));
        cover.setReference2(Util.avoidNull(rs.getString("REFERENCE2")));
        cover.setReference3(Util.avoidNull(rs.getString("REFERENCE3")));
        cover.setReference4(Util.avoidNull(rs.getString("REFERENCE4")));
        cover.setReference5(Util.avoidNull(rs.getString("REFERENCE5")));
        cover.setReference6(Util.avoidNull(rs.getString("REFERENCE6")));
        cover.setReference7(Util.avoidNull(rs.getString("REFERENCE7")));

        return cover;
    }

    /**
     * FaDeprAssetDeclarationCover内の申告書種目別情報
     * 
     * @param rs
     * @param cover
     * @return
     * @throws Exception
     */
    protected FaDeprAssetDeclarationCover.AmountGroupByAssetKind getAmountGroupByAssetKind(ResultSet rs,
        FaDeprAssetDeclarationCover cover) throws Exception {

        // AmountGroupByAssetKind is an inner class, so it is created through the cover instance it
        // will be added to.
        FaDeprAssetDeclarationCover.AmountGroupByAssetKind amountGroupByAssetKind = cover.new AmountGroupByAssetKind();

        amountGroupByAssetKind.setDeprKind(rs.getInt("DEPR_KIND"));
        amountGroupByAssetKind.setPrepreCost(rs.getBigDecimal("PRE_PRE_COST"));
        amountGroupByAssetKind.setPreDecCost(rs.getBigDecimal("PRE_DEC_COST"));
        amountGroupByAssetKind.setPreIncCost(rs.getBigDecimal("PRE_INC_COST"));
        amountGroupByAssetKind.setCost(rs.getBigDecimal("COST"));
        amountGroupByAssetKind.setValueAmount(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));

        // The value, fixed and tax amounts all take the same summed SINKOKU_VALUE_AMOUNT.
        amountGroupByAssetKind.setFixAmount(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));
        //税法上の原価償却金額
        amountGroupByAssetKind.setTaxAmount(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));

        return amountGroupByAssetKind;
    }

    /**
     * FaDeprAssetDeclarationInc
     * 
     * @param rs
     * @param condition
     * @return
     * @throws Exception
     */
    protected FaDeprAssetDeclarationInc getFaDeprAssetDeclarationInc(ResultSet rs,
        FaDeprAssetDeclarationSearchCondition condition) throws Exception {

        // Builds an increase entry from a detail row whose COST is above zero.
        FaDeprAssetDeclarationInc inc = new FaDeprAssetDeclarationInc();
        // The era year of January 1 of nendo, as a string; an era year of 0 or a null date gives
        // the CFA010 word.
        inc.setDeclareNendo(getJPEraYear(DateUtil.getDate(condition.getNendo(), 1, 1)));
        inc.setAssetNo(Util.avoidNull(rs.getString("ASSET_NO")));
        inc.setAssetSubNo(Util.avoidNull(rs.getString("ASSET_SUB_NO")));
        inc.setDeprKind(rs.getInt("DEPR_KIND"));
        inc.setAssetName(Util.avoidNull(rs.getString("ASSET_NAME")));
        inc.setQuantity(rs.getBigDecimal("QUANTITY"));
        // The acquisition date is from the outer-joined FA_BASE_DTL. getNengoWord returns an empty
        // string when it is null.
        Date syutokuDate = rs.getDate("SYUTOKU_DATE");
        inc.setNengo(getNengoWord(syutokuDate));
        // The year uses DateUtil.toJpERA directly, without the CHANGE_DATE rule that getJPEraYear
        // applies.
        inc.setYear(DateUtil.toJpERA(DateUtil.getYear(syutokuDate)));
        inc.setMonth(DateUtil.getMonth(syutokuDate));
        
        //上半期に「1月1日」の資産は「前年の12月」の上半期に含むことにした
        if(DateUtil.getMonth(syutokuDate) == 1 && DateUtil.getDay(syutokuDate) == 1) {
            // Example: an acquisition on January 1 of era year 5 gives year 4 and month 12. The
            // era name set above is left unchanged.
            inc.setYear(inc.getYear() - 1);
            inc.setMonth(12);
        }
        
        inc.setCost(rs.getBigDecimal("COST"));
        inc.setEstimatedLife(rs.getBigDecimal("ESTIMATED_LIFE"));
        // A factory and a rate getter are looked up again for every increase entry.
        DepreciationMethodFactory factory = createDepreciationMethodFactory();
        DeprRateGetter depr = factory.createDeprRateGetter(); 

        // ESTIMATED_LIFE is null when the sinkoku join found no trade, and then no salvage rate is
        // set.
        if (inc.getEstimatedLife() != null) {
            inc.setSalvageRate(depr.getDeprSalvegeRate(inc.getEstimatedLife()));
        }
        inc.setValueAmount(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));
        inc.setTaxAmount(rs.getBigDecimal("SINKOKU_VALUE_AMOUNT"));

        // Only kinds 1 and 3 set a reason; any other kind leaves it unset. Kind 1 splits on
        // USE_KBN from FA_BASE_DTL: 1 gives reason 1, and any other value, including a missing
        // base row read as 0, gives reason 2.
        int transactKbn = rs.getInt("TRANSACT_KBN");
        if (1 == transactKbn) {
            int useKbn = rs.getInt("USE_KBN");
            if (1 == useKbn) {
                inc.setIncReason(1);
            } else {
                inc.setIncReason(2);
            }
        } else if (3 == transactKbn) {
            inc.setIncReason(3);
        }

        return inc;
    }

    /**
     * FaDeprAssetDeclarationDec
     * 
     * @param rs
     * @return
     * @throws Exception
     */
    protected FaDeprAssetDeclarationDec getFaDeprAssetDeclarationDec(ResultSet rs) throws Exception {

        // Builds a decrease entry from a detail row whose PRE_DEC_COST is above zero.
        FaDeprAssetDeclarationDec dec = new FaDeprAssetDeclarationDec();
        dec.setAssetNo(Util.avoidNull(rs.getString("ASSET_NO")));
        dec.setAssetSubNo(Util.avoidNull(rs.getString("ASSET_SUB_NO")));
        dec.setDeprKind(rs.getInt("DEPR_KIND"));
        dec.setAssetName(Util.avoidNull(rs.getString("ASSET_NAME")));
        // DEC_QUANTITY was negated when the detail row was inserted.
        dec.setQuantity(rs.getBigDecimal("DEC_QUANTITY"));
        Date syutokuDate = rs.getDate("SYUTOKU_DATE");
        dec.setNengo(getNengoWord(syutokuDate));
        dec.setYear(DateUtil.toJpERA(DateUtil.getYear(syutokuDate)));
        dec.setMonth(DateUtil.getMonth(syutokuDate));
        
        //上半期に「1月1日」の資産は「前年の12月」の上半期に含むことにした
        if(DateUtil.getMonth(syutokuDate) == 1 && DateUtil.getDay(syutokuDate) == 1) {
            dec.setYear(dec.getYear() - 1);
            dec.setMonth(12);
        }
        
        // The cost is the decrease amount, already made positive when inserted.
        dec.setCost(rs.getBigDecimal("PRE_DEC_COST"));
        dec.setEstimatedLife(rs.getBigDecimal("ESTIMATED_LIFE"));

        // Kinds 4, 5 and 2 map to reasons 1, 2 and 3. Any other kind, including 0 for an asset
        // with no counted change, leaves the reason unset.
        int transactKbn = rs.getInt("TRANSACT_KBN");
        if (4 == transactKbn) {
            dec.setDecReason(1);
        } else if (5 == transactKbn) {
            dec.setDecReason(2);
        } else if (2 == transactKbn) {
            dec.setDecReason(3);
        }
        return dec;
    }

    /**
     * 期首の日
     * 
     * @param kaiCode
     * @param nendo
     * @return
     * @throws Exception
     */
    protected Date getLastBroughtForwardDate(String kaiCode, int nendo) throws Exception {
        FaCloseManager fcm = (FaCloseManager) getComponent(FaCloseManager.class);
        // Example: an initial month of 10 and nendo 2021 give 2021-10-01.
        Date lastBroughtForwardDate = DateUtil.getDate(nendo, fcm.getInitialMonth(kaiCode), 1);

        return lastBroughtForwardDate;
    }

    /**
     * 申告日
     * 
     * @param kaiCode
     * @param nendo
     * @return
     * @throws Exception
     */
    protected Date getDeclarationDate(String kaiCode, int nendo) throws Exception {
        FaCloseManager fcm = (FaCloseManager) getComponent(FaCloseManager.class);
        Date declarationDate = null;

        // An initial month of 1 gives January 1 of nendo, and any other month gives January 1 of
        // the next year. Example: initial month 4 and nendo 2020 give 2021-01-01.
        if (fcm.getInitialMonth(kaiCode) == 1) {
            declarationDate = DateUtil.getDate(nendo, 1, 1);
        } else {
            declarationDate = DateUtil.getDate(nendo + 1, 1, 1);
        }

        return declarationDate;
    }

    /**
     * 日付の和暦区分を取得
     * 
     * @param date
     * @return int 年号
     */
    protected static int getJPEraDivision(Date date) {
        // The ja_JP_JP locale variant makes Calendar.getInstance return the Japanese imperial
        // calendar, whose ERA field numbers Japanese eras.
        Calendar cal = Calendar.getInstance(new Locale("ja", "JP", "JP"));
        cal.setTime(date);
        return cal.get(Calendar.ERA);
    }

    /**
     * 日付の和暦年を取得
     * 
     * @param dt
     * @return String
     */
    protected String getJPEraYear(Date dt) {
        int result = 0;

        if (dt == null) {
            result = 0;
        } else {
            int year = DateUtil.getYear(dt);
            int era = getJPEraDivision(dt);
            // Eras below 4 use DateUtil.toJpERA. For era 4 and above, the year counts from 2018
            // only when CHANGE_DATE is set and Util.isSmallerThenByYMD(CHANGE_DATE, dt) holds;
            // otherwise toJpERA is used again.
            if (era < 4) {
                result = DateUtil.toJpERA(year);
            } else if (CHANGE_DATE != null && Util.isSmallerThenByYMD(CHANGE_DATE, dt)) {
                // Years are counted from 2018, so a 2019 date gives 1 and a 2020 date gives 2.
                result = year - 2018;
            } else {
                result = DateUtil.toJpERA(year);
            }
        }

        // A null date and an era year computed as 0 both print the CFA010 word instead of a
        // number.
        if (result == 0) {
            return getWord("CFA010");
        } else {
            return Integer.toString(result);
        }

    }

    /**
     * 和暦表記取得
     * 
     * @param dt
     * @return 和暦表記
     */
    protected String getNengoWord(Date dt) {
        // A missing date, such as an asset with no base row, gets no era word.
        if (dt == null) {
            return "";
        }

        int jpEra = getJPEraDivision(dt);

        // ERA values 1, 2 and 3 map straight to their words. Every other value is decided by
        // CHANGE_DATE.
        if (1 == jpEra) {
            //明治
            return getWord("C10800");
        } else if (2 == jpEra) {
            //大正
            return getWord("C10801");
        } else if (3 == jpEra) {
            //昭和
            return getWord("C10802");
        } else {
            // With CHANGE_DATE null, this branch always returns the C10803 word.
            if (CHANGE_DATE != null && Util.isSmallerThenByYMD(CHANGE_DATE, dt)) {
                //令和
                return getWord("CFA009");
            } else {
                //平成
                return getWord("C10803");
            }
        }
    }

    /**
     * Runs the whole staging and read path, then renders the list in the current user's language.
     */
    public byte[] doPreview(FaDeprAssetDeclarationSearchCondition condition) throws Exception {
        List<FaDeprAssetDeclaration> list = getData(condition);

        // データがない場合
        if (list == null || list.isEmpty()) {
            // An empty result raises the W00100 message instead of producing an empty report.
            throw new TException("W00100");
        }

        FA0140DeprAssetDeclarationReportLogic report = new FA0140DeprAssetDeclarationReportLogic(getUser()
            .getLanguage());
        byte[] bytes = report.getReport(list, condition);

        return bytes;
    }
    
    /**
     * 減価償却方法ファクトリを取得
     * @return
     */
    protected DepreciationMethodFactory createDepreciationMethodFactory(){
        // Looked up by component name, and called once for each increase entry.
        return (DepreciationMethodFactory) getComponent("DepreciationMethodFactory");
    }
}
