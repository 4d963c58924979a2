package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.CompanySegmentType;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;

/**
 * 他システムデータ取込サービス
 */
public class IFDetailImporterImpl extends TModel implements IFDetailImporter {

    /**
     * Every statement in this class is built with this creator, which sets crlf to a single space.
     */
    class VCreator extends SQLCreator {

        public VCreator() {
            crlf = " ";
        }

    }

    /**
     * セグメントが会社のセグメント1～3のいずれかに対応する場合は、<BR>
     * その管理コードの列をSQLに追加し、それ以外の場合はNULLを追加
     * 
     * @param isSwk true:仕訳明細の列、false:繰越残高の列
     * @param type
     * @param pcCompany
     * @param sql
     */
    protected void addPcZanSegmentReplace(boolean isSwk, CompanySegmentType type, PcCompany pcCompany, SQLCreator sql) {

        // Segments are compared by identity in the order 1, 2, 3, so a type set on more than one
        // segment takes the lowest-numbered column. A type that matches none yields NULL. Every
        // branch ends with a comma, so another column must follow in the select list.
        CompanySegmentType seg1 = pcCompany.getSegment1();
        CompanySegmentType seg2 = pcCompany.getSegment2();
        CompanySegmentType seg3 = pcCompany.getSegment3();

        if (type == seg1) {
            if (isSwk) {
                sql.add("         dtl.SWK_KNR_CODE_1, ");
            } else {
                sql.add("         krz.KRZ_KNR_CODE_1, ");
            }
        } else if (type == seg2) {
            if (isSwk) {
                sql.add("         dtl.SWK_KNR_CODE_2, ");
            } else {
                sql.add("         krz.KRZ_KNR_CODE_2, ");
            }
        } else if (type == seg3) {
            if (isSwk) {
                sql.add("         dtl.SWK_KNR_CODE_3, ");
            } else {
                sql.add("         krz.KRZ_KNR_CODE_3, ");
            }
        } else {
            // どのセグメントにも対応付けない場合
            sql.add("     NULL, ");
        }
    }

    /**
     * DELETE<br>
     * 仕訳明細、仕訳ヘッダーのデータを削除<br>
     * 
     * @param condition
     * @param conn
     * @throws TException
     */
    protected void delete(OtherSystemDataCondition condition, Connection conn) throws TException {

        // 会計期間が4/1 ～ 3/31以外の場合対応
        int monthBeginningOfPeriod = condition.getLoginCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
        // The fiscal year is bounded from the company's start month. A start month of 4 gives 4/1
        // of the fiscal year through 3/31 of the next year, which is one year on minus one day.
        Date dateBegin = DateUtil.getDate(condition.getFiscalyear(), monthBeginningOfPeriod, 1);
        Date dateEnd = DateUtil.addDay(DateUtil.addYear(dateBegin, 1), -1);

        // ヘッダ
        SQLCreator sql = new VCreator();
        // Headers are matched by voucher date within that range, and details below by SWK_NENDO.
        // Both keep rows whose SWK_KSN_KBN is not 0, such as external interface rows.
        sql.add("DELETE FROM PC_SWK_HDR");
        sql.add(" WHERE KAI_CODE     = ? ", condition.getLoginCompanyCode());
        sql.add("   AND SWK_KAI_CODE = ? ", condition.getPcDepartmentCode());
        sql.add("   AND SWK_DEN_DATE >= ? ", dateBegin);
        sql.add("   AND SWK_DEN_DATE <= ? ", dateEnd);
        sql.add("   AND SWK_KSN_KBN = 0 ");// 仕訳作成(0)のデータのみ削除
        DBUtil.execute(conn, sql);

        // 明細
        sql.clear();
        sql.add("DELETE FROM PC_SWK_DTL");
        sql.add(" WHERE KAI_CODE     = ? ", condition.getLoginCompanyCode());
        sql.add("   AND SWK_KAI_CODE = ? ", condition.getPcDepartmentCode());
        sql.add("   AND SWK_NENDO    = ? ", condition.getFiscalyear());
        sql.add("   AND SWK_KSN_KBN = 0 ");// 仕訳作成(0)のデータのみ削除
        DBUtil.execute(conn, sql);
    }

    /**
     * INSERT<br>
     * 仕訳ヘッダーの作成<br>
     * 
     * @param condition
     * @param conn
     * @throws TException
     */
    protected void insertHdr(OtherSystemDataCondition condition, Connection conn) throws TException {

        SQLCreator sql = new VCreator();
        sql.add(" INSERT INTO PC_SWK_HDR ( ");
        sql.add("   KAI_CODE,              ");
        sql.add("   SWK_KAI_CODE,          ");
        sql.add("   SWK_DEN_DATE,          ");
        sql.add("   SWK_DEN_NO,            ");
        sql.add("   SWK_TEK_CODE,          ");
        sql.add("   SWK_UPD_KBN,           ");// 0:変更無/1:変更有/2:発生
        sql.add("   SWK_KSN_KBN,           ");// 0:仕訳作成/1:外部インターフェース
        sql.add("   INP_DATE,              ");
        sql.add("   UPD_DATE,              ");
        sql.add("   PRG_ID,                ");
        sql.add("   USR_ID,                ");
        sql.add("   SWK_ADJ_KBN            ");
        // DISTINCT folds the line-level source rows into one header per distinct department, date,
        // voucher number and SWK_UPD_KBN. Lines of one voucher that carry different SWK_UPD_KBN
        // values therefore give more than one header.
        sql.add(" ) SELECT DISTINCT        ");
        // The login company becomes KAI_CODE, while the source KAI_CODE becomes SWK_KAI_CODE and
        // is filtered by the PC department code.
        sql.add("     ?, ", condition.getLoginCompanyCode());
        sql.add("     swk.KAI_CODE,        ");
        sql.add("     swk.SWK_DEN_DATE,    ");
        sql.add("     swk.SWK_DEN_NO,      ");
        sql.add("     NULL,                ");// 他システムデータ取込の場合は、NULL固定
        sql.add("     swk.SWK_UPD_KBN,     ");
        sql.add("     0,                   ");// 0:仕訳作成
        sql.add("     GET_SYSDATE(),       ");
        sql.add("     NULL,                ");
        sql.add("     ?, ", getProgramCode());
        sql.add("     ?,  ", condition.getUser().getCode());

        //他システムデータ直接会計の場合は仕訳調整区分は0で決定
        sql.add("     0 ");

        sql.add("  FROM                    ");
        sql.add("     PC_IF_SWK_DAT swk    ");
        sql.add("  WHERE   swk.SWK_NENDO     = ? ", condition.getFiscalyear());
        sql.add("    AND   swk.KAI_CODE      = ? ", condition.getPcDepartmentCode());
        sql.add("    AND   swk.SWK_TUKIDO   <> 0 "); // 繰越伝票以外
        DBUtil.execute(conn, sql);
    }

    /**
     * 仕訳明細 INSERT句
     * 
     * @return SQLCreator
     */
    protected SQLCreator getInsertPC_SWK_DTL_SQL() {
        SQLCreator sql = new VCreator();
        // The column list has 33 entries and no VALUES clause. executeInsertSQL appends the VALUES
        // tuples, and their 33 placeholders must follow this order.
        sql.add(" INSERT INTO PC_SWK_DTL (  ");
        sql.add("   KAI_CODE,               ");
        sql.add("   SWK_KAI_CODE,           ");
        sql.add("   SWK_DEN_DATE,           ");
        sql.add("   SWK_DEN_NO,             ");
        sql.add("   SWK_GYO_NO,             ");
        sql.add("   SWK_NENDO,              ");
        sql.add("   SWK_TUKIDO,             ");
        sql.add("   SWK_DC_KBN,             ");
        sql.add("   SWK_KMK_CODE,           ");
        sql.add("   SWK_HKM_CODE,           ");
        sql.add("   SWK_UKM_CODE,           ");
        sql.add("   SWK_DEP_CODE,           ");
        sql.add("   SWK_CUR_CODE,           ");
        sql.add("   SWK_KIN,                ");
        sql.add("   SWK_GYO_TEK_CODE,       ");
        sql.add("   SWK_GYO_TEK,            ");
        sql.add("   SWK_TRI_CODE,           ");
        sql.add("   SWK_KNR_CODE_1,         ");
        sql.add("   SWK_KNR_CODE_2,         ");
        sql.add("   SWK_KNR_CODE_3,         ");
        sql.add("   SWK_UPD_KBN,            ");// 0:変更無/1:変更有/2:発生
        sql.add("   SWK_KSN_KBN,            ");// 0:仕訳作成/1:外部インターフェース
        sql.add("   INP_DATE,               ");
        sql.add("   UPD_DATE,               ");
        sql.add("   PRG_ID,                 ");
        sql.add("   USR_ID,                 ");
        sql.add("   SWK_BOOK_NO,            ");
        sql.add("   SWK_ADJ_KBN,            ");// 仕訳調整区分

        // 初期化項目
        sql.add("   SWK_AT_KMK_CODE,        ");
        sql.add("   SWK_IN_KIN,             ");
        sql.add("   SWK_CUR_RATE,           ");
        sql.add("   SWK_KESI_KBN,           ");
        sql.add("   SWK_KEIJO_GYO_NO        ");
        sql.add(" )                         ");

        return sql;
    }

    /**
     * INSERT<br>
     * 仕訳明細の作成<br>
     * 
     * @param condition
     * @param conn
     * @param pcCompany
     * @param kisyu ＰＣ会計期首基準
     * @throws TException
     * @throws SQLException
     */
    protected void insertDetail(OtherSystemDataCondition condition, Connection conn, PcCompany pcCompany, Date kisyu)
        throws TException, SQLException {

        SQLCreator sql = new VCreator();
        // rowNoMap is shared by all six selects, so SWK_GYO_NO keeps counting per voucher key
        // across them. Changing the order of the calls changes the line numbers.
        Map<String, Integer> rowNoMap = new HashMap<String, Integer>();

        // 繰越残高
        sql.add(getSelectKuriZanSQL(false, condition, pcCompany, kisyu));

        // One Statement serves all six selects, and each ResultSet is closed before the next
        // select runs on it.
        Statement state = DBUtil.getStatement(conn);
        ResultSet rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 仕訳(BS)
        sql = getSelectSWK_SQL(true, false, condition, pcCompany);
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 仕訳(BS以外)
        sql = getSelectSWK_SQL(false, false, condition, pcCompany);
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 繰越残高(IFRS)
        sql = getSelectKuriZanSQL(true, condition, pcCompany, kisyu);
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 仕訳(BS、IFRS)
        sql = getSelectSWK_SQL(true, true, condition, pcCompany);
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        // 仕訳(BS以外、IFRS)
        sql = getSelectSWK_SQL(false, true, condition, pcCompany);
        rs = DBUtil.select(state, sql);
        executeInsertSQL(rowNoMap, conn, rs);
        DBUtil.close(rs);

        DBUtil.close(state);
    }

    /**
     * INSERT<br>
     * 仕訳明細の作成<br>
     * 
     * @param rowNoMap 行番号マップ
     * @param conn
     * @param rs 取込元データ
     * @throws SQLException
     * @throws TException
     */
    protected void executeInsertSQL(Map<String, Integer> rowNoMap, Connection conn, ResultSet rs) throws SQLException,
        TException {

        SQLCreator insertSql = null;

        // Rows are sent as multi-row INSERT ... VALUES (...),(...) statements of at most 100
        // tuples. With 250 rows this gives 100, 100, then 50 after the loop. With 200 rows the
        // second flush clears insertSql, so nothing runs after the loop. With no rows nothing
        // runs.
        boolean isFirst = true;
        String sep = "<>";
        int cnt = 0;
        while (rs.next()) {

            String kaiCode = rs.getString("SWK_KAI_CODE");
            Date denDate = rs.getDate("SWK_DEN_DATE");
            String denNo = rs.getString("SWK_DEN_NO");
            int bookNo = rs.getInt("SWK_BOOK_NO");
            int adjKbn = rs.getInt("SWK_ADJ_KBN");
            // The "<>" separator keeps the parts from running together. Department, date, voucher
            // number, book number and adjustment category together form the key the line numbers
            // count under.
            String key = kaiCode + sep + denDate + sep + denNo + sep + bookNo + sep + adjKbn;

            // 行番号の付加
            int rowNo = rowNoMap.containsKey(key) ? rowNoMap.get(key) : 0;
            rowNo++;
            rowNoMap.put(key, rowNo);

            // 初回と100件ごとに INSERT句を生成
            if (isFirst || (cnt == 0)) {
                insertSql = getInsertPC_SWK_DTL_SQL();
                // 先頭行は VALUES句を付加、カンマは不要
                insertSql.add(" VALUES (");
                isFirst = false;
            } else {
                insertSql.add(" ,("); // 2行目以降は ",(" を付加
            }

            // VALUES句
            insertSql.add("  ? ", rs.getString("KAI_CODE"));
            insertSql.add(" ,? ", kaiCode);
            insertSql.add(" ,? ", denDate);
            insertSql.add(" ,? ", denNo);
            insertSql.add(" ,? ", rowNo);
            insertSql.add(" ,? ", rs.getInt("SWK_NENDO"));
            insertSql.add(" ,? ", rs.getInt("SWK_TUKIDO"));
            insertSql.add(" ,? ", rs.getInt("SWK_DC_KBN"));
            insertSql.add(" ,? ", rs.getString("SWK_KMK_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_HKM_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_UKM_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_DEP_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_CUR_CODE"));
            insertSql.add(" ,? ", rs.getBigDecimal("SWK_KIN"));
            insertSql.add(" ,? ", rs.getString("SWK_GYO_TEK_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_GYO_TEK"));
            insertSql.add(" ,? ", rs.getString("SWK_TRI_CODE"));
            insertSql.add(" ,? ", rs.getString("SWK_KNR_CODE_1"));
            insertSql.add(" ,? ", rs.getString("SWK_KNR_CODE_2"));
            insertSql.add(" ,? ", rs.getString("SWK_KNR_CODE_3"));
            insertSql.add(" ,? ", rs.getInt("SWK_UPD_KBN"));
            insertSql.add(" ,? ", rs.getInt("SWK_KSN_KBN"));
            insertSql.add(" ,? ", rs.getDate("INP_DATE"));
            insertSql.add(" ,? ", rs.getDate("UPD_DATE"));
            insertSql.add(" ,? ", rs.getString("PRG_ID"));
            insertSql.add(" ,? ", rs.getString("USR_ID"));
            insertSql.add(" ,? ", bookNo);
            insertSql.add(" ,? ", adjKbn); // 仕訳調整区分
            insertSql.add(" ,? ", rs.getString("SWK_AT_KMK_CODE"));
            insertSql.add(" ,? ", rs.getBigDecimal("SWK_IN_KIN"));
            insertSql.add(" ,? ", rs.getBigDecimal("SWK_CUR_RATE"));
            insertSql.add(" ,? ", rs.getInt("SWK_KESI_KBN"));
            insertSql.add(" ,? ", rs.getString("SWK_KEIJO_GYO_NO"));
            insertSql.add(" ) ");

            cnt++;

            // Flush at 100 and reset, so the next row starts a fresh INSERT.
            if (cnt == 100) {
                DBUtil.execute(conn, insertSql);
                cnt = 0;
                insertSql = null;
            }
        }

        // This sends the remaining tuples, fewer than 100, after the last full batch.
        if (insertSql != null) {
            DBUtil.execute(conn, insertSql);
        }
    }

}
