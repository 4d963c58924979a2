package jp.co.zaltefen.trans2.gl.model.allocation;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Runs the allocation calculation: clears the previous results, finds the allocation levels, and
 * runs each level in order through the processing steps.
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

    /** 条件 */
    protected AllocationCalculateCondition condition = null;

    /** コネクション */
    protected Connection conn = null;

    /** key精度 */
    protected int keyDigit = 0;

    @Override
    public void calculate(AllocationCalculateCondition condition_) throws TException {

        this.condition = condition_;

        // Decimal places of the key currency, read again on every call before any step runs.
        this.keyDigit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        conn = DBUtil.getConnection();

        try {
            // 配賦仕訳データの削除
            delete();

            // 段階別処理
            processWithLevel();

        } catch (TException e) {
            // Rethrown as is so it is not wrapped a second time; any other exception is wrapped
            // below.
            throw e;
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 配賦仕訳データの削除
     * 
     * @throws TException TException
     */
    protected void delete() throws TException {
        // Earlier results are removed first so that a rerun does not add to them. Slip tables are
        // keyed by slip date, result tables by fiscal year and month.
        debug("1．配賦仕訳ヘッダの削除");
        HFSQLCreator sql = new HFSQLCreator();
        sql.add("");
        sql.add(" DELETE FROM HF_SWK_HDR ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" AND    SWK_DEN_DATE = ? ", condition.getSlipDate());
        execute(conn, sql);

        debug("2．配賦仕訳ジャーナルの削除");
        sql = new HFSQLCreator();
        sql.add("");
        sql.add(" DELETE FROM HF_SWK_DTL ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" AND    SWK_DEN_DATE = ? ", condition.getSlipDate());
        execute(conn, sql);

        debug("3．配賦計算結果リソース情報の削除");
        sql = new HFSQLCreator();
        sql.add("");
        sql.add(" DELETE FROM HF_RSC_INFO ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" AND    NENDO = ? ", condition.getFiscalYear());
        sql.add(" AND    TUKIDO = ? ", condition.getFiscalMonth());
        execute(conn, sql);

        debug("4．配賦計算結果ドライバー情報の削除");
        sql = new HFSQLCreator();
        sql.add("");
        sql.add(" DELETE FROM HF_DRV_INFO ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" AND    NENDO = ? ", condition.getFiscalYear());
        sql.add(" AND    TUKIDO = ? ", condition.getFiscalMonth());
        execute(conn, sql);
    }

    /**
     * 段階別処理
     * 
     * @throws Exception
     */
    public void processWithLevel() throws Exception {
        debug("ⅱ．配賦段階抽出");

        HFSQLCreator sql = new HFSQLCreator();
        sql.add("");
        sql.add(" SELECT HF_CNT ");
        sql.add(" FROM   HF_RULE_MST ");
        sql.add(" WHERE  KAI_CODE = ? ", condition.getCompanyCode());
        sql.add(" GROUP  BY HF_CNT ");
        // Levels run in ascending HF_CNT order.
        sql.add(" ORDER  BY HF_CNT ");
        Statement statement = DBUtil.getStatement(conn);
        ResultSet rs = DBUtil.select(statement, sql);

        boolean hasData = false;
        while (rs.next()) {
            hasData = true;

            // The level is stored in the shared condition because process() and its steps take the
            // current level from there, not from a parameter.
            condition.setLevel(rs.getInt("HF_CNT"));

            process();
        }

        DBUtil.close(rs);
        DBUtil.close(statement);

        // Checked only after the loop, so this error is raised only when the rule master has no
        // rows for the company.
        if (!hasData) {
            throw new TException("配賦ルールマスタが設定されていません。");
        }
    }

    /**
     * 配賦段階処理
     * 
     * @throws TException
     */
    public void process() throws TException {
        debug("ⅲ．入力した対象年月および抽出した配賦段階をキーにして配賦段階順に処理を行う。配賦段階=" + condition.getLevel());

        // 手順Ⅲ-1
        processIII_1();

        // 手順Ⅲ-2
        processIII_2();

        // 手順Ⅲ-3
        processIII_3();

        // 手順Ⅲ-4
        processIII_4();

        // 手順Ⅲ-5
        processIII_5();

        // 手順Ⅲ-6
        processIII_6();

        // 手順Ⅲ-7
        processIII_7();

        // 手順Ⅲ-8
        processIII_8();

        // 手順Ⅲ-9
        processIII_9();
    }

    protected class HFSQLCreator extends SQLCreator {

        /**
         * 改行を空白に置き換え、連続する空白を詰めたSQL文を返す。
         * 
         * @return SQL文
         */
        @Override
        public String toSQL() {

            // Each pass turns a run of n spaces into ceil(n/2), so three passes reduce runs of up
            // to 8 spaces to one; for example 8 becomes 4, then 2, then 1.
            return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ")
                .replaceAll("  ", " ");
        }
    }
}
