/*
 * Reads and saves the per-company LM_CTL_MST row that LM_CTL_MST beans represent. get selects the
 * row for a company code and turns it into a bean through mapping. entry first tries an UPDATE of
 * that company's row and INSERTs a row when nothing was changed. Each method opens its own
 * connection from DBUtil, closes it in finally and rethrows any exception wrapped in TException.
 * Date columns are written in a MySQL form or a generic form, depending on DBUtil.isUseMySQL.
 */
package jp.co.zaltefen.trans2.lm.model.config;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 会社別借入金システム共通条件Managerクラス
 */
public class LmInfoManagerImpl extends TModel implements LmInfoManager {

    /**
     * 借入金・支払利息共通条件を返す
     * 
     * @param company 会社コード
     * @return 借入金・支払利息共通条件
     * @throws TException
     */
    public LM_CTL_MST get(String company) throws TException {

        Connection conn = DBUtil.getConnection();

        // When no row matches, this blank bean is returned, with all flags false, both enums null
        // and a null company code.
        LM_CTL_MST bean = new LM_CTL_MST();
        try {

            SQLCreator sql = new SQLCreator();

            sql.add("SELECT");
            sql.add("ctl.KAI_CODE,");
            sql.add("ctl.LM_KNR_KBN_1,");
            sql.add("ctl.LM_KNR_KBN_2,");
            sql.add("ctl.LM_KNR_KBN_3,");
            sql.add("ctl.LM_KNR_KBN_4,");
            sql.add("ctl.LM_KNR_KBN_5,");
            sql.add("ctl.LM_KNR_KBN_6,");
            sql.add("ctl.LM_PRE_ACC_FRACTION,");
            sql.add("ctl.LM_STD_DAY");
            sql.add("FROM LM_CTL_MST ctl");
            sql.add("WHERE 1 = 1");
            sql.add("AND ctl.KAI_CODE =  ?", company);

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);

            // If more than one row matches, each one replaces the previous bean, so the last row
            // read is returned.
            while (rs.next()) {

                bean = mapping(rs);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return bean;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 会社別借入金システム共通条件登録処理
     * 
     * @param config 会社別借入金システム共通条件
     * @throws TException
     */
    public void entry(LM_CTL_MST config) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            // The UPDATE sets every setting column plus UPD_DATE, PRG_ID and USR_ID, and
            // getSQLUpdateDate supplies the UPD_DATE fragment together with its trailing comma.
            // Both enums are dereferenced here, so a null one raises an exception that the catch
            // wraps in TException.
            String sql = " UPDATE LM_CTL_MST " + " SET " + " LM_KNR_KBN_1 = "
                + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_1())) + ", " + " LM_KNR_KBN_2 = "
                + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_2())) + ", " + " LM_KNR_KBN_3 = "
                + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_3())) + ", " + " LM_KNR_KBN_4 = "
                + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_4())) + ", " + " LM_KNR_KBN_5 = "
                + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_5())) + ", " + " LM_KNR_KBN_6 = "
                + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_6())) + ", "
                + " LM_PRE_ACC_FRACTION = "
                + Integer.toString(config.getSettlementInterestFraction().value)
                + ", "
                + " LM_STD_DAY = " + Integer.toString(config.getSettlementBaseDateType().value)

                + ", " + getSQLUpdateDate(getNow()) + " PRG_ID = " + SQLUtil.getParam(getProgramCode()) + ", "
                + " USR_ID = " + SQLUtil.getParam(getUserCode()) + " WHERE KAI_CODE = "
                + SQLUtil.getParam(config.getKAI_CODE());

            int count = DBUtil.execute(conn, sql);
            // A count of zero means the company has no row yet, so an INSERT follows. Unlike the
            // update path, it writes the current time to INP_DATE and NULL to UPD_DATE.
            if (count == 0) {

                sql = " INSERT INTO LM_CTL_MST" + " ( " + " KAI_CODE, " + " LM_KNR_KBN_1, " + " LM_KNR_KBN_2, "
                    + " LM_KNR_KBN_3, " + " LM_KNR_KBN_4, " + " LM_KNR_KBN_5, " + " LM_KNR_KBN_6, "
                    + " LM_PRE_ACC_FRACTION, " + " LM_STD_DAY, " + " INP_DATE, " + " UPD_DATE, "
                    + " PRG_ID, " + " USR_ID " + " ) VALUES ("

                        + SQLUtil.getParam(config.getKAI_CODE()) + ", "
                        + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_1())) + ", "
                        + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_2())) + ", "
                        + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_3())) + ", "
                        + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_4())) + ", "
                        + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_5())) + ", "
                        + Integer.toString(BooleanUtil.toInt(config.isLM_KNR_KBN_6())) + ", " + Integer
                            .toString(config.getSettlementInterestFraction().value) + ", " + Integer
                                .toString(config.getSettlementBaseDateType().value) + ", ";

                // The insert date uses the same MySQL or generic split as getSQLUpdateDate.
                if (DBUtil.isUseMySQL) {
                    String str = DateUtil.toYMDHMSString(getNow());
                    sql += " STR_TO_DATE('" + str + "', '%Y/%m/%d %H:%i:%s')" + ", ";
                } else {
                    sql += SQLUtil.getYMDHMSParam(getNow()) + ", ";
                }

                sql += " NULL, "

                    + SQLUtil.getParam(getProgramCode()) + ", " + SQLUtil.getParam(getUserCode()) + " ) ";

                DBUtil.execute(conn, sql);
            }
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * マッピング処理
     * 
     * @param rs 結果セット
     * @return 会社別借入金システム共通条件
     * @throws Exception
     */
    protected LM_CTL_MST mapping(ResultSet rs) throws Exception {

        LM_CTL_MST bean = new LM_CTL_MST();

        bean.setKAI_CODE(rs.getString("KAI_CODE")); // 会社コード
        // Only a stored value of 1 maps to true; 0 or any other number gives false.
        bean.setLM_KNR_KBN_1(rs.getInt("LM_KNR_KBN_1") == 1); // 借入金実行申請
        bean.setLM_KNR_KBN_2(rs.getInt("LM_KNR_KBN_2") == 1); // 貸付金実行申請
        bean.setLM_KNR_KBN_3(rs.getInt("LM_KNR_KBN_3") == 1); // リース債務実行申請
        bean.setLM_KNR_KBN_4(rs.getInt("LM_KNR_KBN_4") == 1); // 利息仕訳申請
        bean.setLM_KNR_KBN_5(rs.getInt("LM_KNR_KBN_5") == 1); // 期末振替伝票起票申請
        bean.setLM_KNR_KBN_6(rs.getInt("LM_KNR_KBN_6") == 1); // 原資金等戻し仕訳作成申請
        // Both enum columns are stored as ints and turned back into enums by their lookup methods,
        // so what an unknown number yields is decided by those methods.
        bean
            .setSettlementInterestFraction(ExchangeFraction.getExchangeFraction(rs.getInt("LM_PRE_ACC_FRACTION"))); // 決済利息端数
        bean.setSettlementBaseDateType(SettlementBaseDateType.getSettlementBaseDateType(rs.getInt("LM_STD_DAY"))); // 決済基準日タイプ

        return bean;
    }

    /**
     * 日付用SQL
     * 
     * @param date 更新日付
     * @return SQL
     */
    protected String getSQLUpdateDate(Date date) {
        String sql;
        // On MySQL the date is formatted with DateUtil.toYMDHMSString and parsed back by
        // STR_TO_DATE with a year/month/day hour:minute:second pattern. Otherwise
        // SQLUtil.getYMDHMSParam renders the value. Either way the fragment ends with ", " so the
        // caller can append the next column directly.
        if (DBUtil.isUseMySQL) {
            String str = DateUtil.toYMDHMSString(date);

            sql = "  UPD_DATE = STR_TO_DATE('" + str + "', '%Y/%m/%d %H:%i:%s')" + ", ";
        } else {
            sql = " UPD_DATE = " + SQLUtil.getYMDHMSParam(date) + ", ";
        }
        return sql;
    }
}
