package jp.co.zaltefen.trans2.gl.model.allocation;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Builds and runs the SQL statements that register driver information for the allocation
 * calculation, covering the average/fixed, and proportion (balance, estimate, sorting, department)
 * variants.
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

	/** 計算条件 */
	protected AllocationCalculateCondition condition = null;

	/** DBコネクション */
	protected Connection conn = null;

	/** 按分金額の桁数 */
	protected int keyDigit = 0;

	/**
	 * SQL文作成（LF -> 半角スペースに変換） <br>
	 * 連続する半角スペースも詰める<br>
	 */
	protected class HFSQLCreator extends SQLCreator {

		/**
		 * @see jp.co.zaltefen.trans2.common.db.SQLCreator#toSQL()
		 */
		@Override
		public String toSQL() {
			// Each replaceAll("  ", " ") pass shortens a run of n spaces to about n/2, so three
			// passes collapse a run of up to 8 spaces to one. A run of 9 becomes 5, then 3, then
			// 2, so longer runs keep more than one space.
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ",
				" ");
		}
	}

	/**
	 * Registers average/fixed driver information into HF_DRV_INFO. One row is inserted per joined
	 * m, s and i row, and the amount is truncated to keyDigit decimal places.
	 */
	public void processIII_2() throws TException {

		debug("2．ドライバー情報_均等/固定登録");

		// A new creator is built for each call, so text and bound values from an earlier statement
		// are never reused.
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		// In this variant the year and month come from the condition. The proportion variants take
		// them from m instead.
		sql.add("       ,? NENDO ", condition.getFiscalYear());
		sql.add("       ,? TUKIDO ", condition.getFiscalMonth());
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		// The average/fixed driver carries no customer, employee or management codes, so these
		// columns are always NULL here.
		sql.add("       ,NULL TRI_CODE ");
		sql.add("       ,NULL EMP_CODE ");
		sql.add("       ,NULL KNR_CODE_1 ");
		sql.add("       ,NULL KNR_CODE_2 ");
		sql.add("       ,NULL KNR_CODE_3 ");
		sql.add("       ,NULL KNR_CODE_4 ");
		sql.add("       ,NULL KNR_CODE_5 ");
		sql.add("       ,NULL KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		// The share is computed per company and resource, because s is joined on KAI_CODE and
		// RSC_CODE. If SUM_DRV_NUM is zero, the database raises a division-by-zero error and
		// nothing from this statement is inserted.
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		// This average/fixed variant truncates, while the proportion variants round. For example,
		// with shares of 1/3 each, HF_KIN 1000 and keyDigit 0, every row gets 333, and the three
		// rows total 999. The leftover 1 is not distributed by this statement.
		sql.add("       ,TRUNC(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		// Every row in this insert gets the same HF_CNT, the level from the condition.
		sql.add("       ,? ", condition.getLevel());
		// ROWNUM starts at 1 for every statement, so HF_SEQ values repeat across processIII_2 to
		// processIII_6. With no ORDER BY, which row gets which number is not fixed.
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_B());
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_C());
		// These are inner joins, so m rows with no matching s or i row are dropped. An m row is
		// repeated once for each i row that shares its company and resource.
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	/**
	 * Registers proportional driver information based on the balance table. The amount is rounded
	 * to keyDigit decimal places.
	 */
	public void processIII_3() throws TException {

		debug("3．ドライバー情報_比例（管理残高）登録");

		// 配賦方法による差分点
		AllocationMethodType method = AllocationMethodType.PROPORTION;
		CostDriverType driver = CostDriverType.TABLE;
		// Among processIII_3 to processIII_6 only the table type differs. The same three values
		// are passed to both the m and s builders.
		CostDriverTableType driverTable = CostDriverTableType.BALANCE;

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		// In the proportion variants, the period and the TRI, EMP and KNR codes come from the
		// driver rows in m rather than from the condition.
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		// Rounding can make the rows total more or less than HF_KIN. For example, with shares
		// 0.25, 0.25 and 0.5 of HF_KIN 10 and keyDigit 0, the rows become 3, 3 and 5, which total
		// 11.
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_E(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_F(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	/**
	 * Registers proportional driver information based on the estimate table. Apart from the table
	 * type and the m and s builders, it is the same statement as processIII_3.
	 */
	public void processIII_4() throws TException {

		debug("4．ドライバー情報_比例（予算）登録");

		// 配賦方法による差分点
		AllocationMethodType method = AllocationMethodType.PROPORTION;
		CostDriverType driver = CostDriverType.TABLE;
		CostDriverTableType driverTable = CostDriverTableType.ESTIMATE;

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_H(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_I(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	/**
	 * Registers proportional driver information based on the sorting table. Apart from the table
	 * type and the m and s builders, it is the same statement as processIII_3.
	 */
	public void processIII_5() throws TException {

		debug("5．ドライバー情報_比例（仕訳）登録");

		// 配賦方法による差分点
		AllocationMethodType method = AllocationMethodType.PROPORTION;
		CostDriverType driver = CostDriverType.TABLE;
		CostDriverTableType driverTable = CostDriverTableType.SORTING;

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_J(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_K(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}

	/**
	 * Registers proportional driver information based on the department table. Apart from the
	 * table type and the m and s builders, it is the same statement as processIII_3.
	 */
	public void processIII_6() throws TException {

		debug("6．ドライバー情報_比例（部門）登録");

		// 配賦方法による差分点
		AllocationMethodType method = AllocationMethodType.PROPORTION;
		CostDriverType driver = CostDriverType.TABLE;
		CostDriverTableType driverTable = CostDriverTableType.DEPARTMENT;

		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_DRV_INFO ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,NENDO ");
		sql.add("   ,TUKIDO ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,DRV_CODE ");
		sql.add("   ,TEK_CODE ");
		sql.add("   ,DEP_CODE ");
		sql.add("   ,KMK_CODE ");
		sql.add("   ,HKM_CODE ");
		sql.add("   ,UKM_CODE ");
		sql.add("   ,TRI_CODE ");
		sql.add("   ,EMP_CODE ");
		sql.add("   ,KNR_CODE_1 ");
		sql.add("   ,KNR_CODE_2 ");
		sql.add("   ,KNR_CODE_3 ");
		sql.add("   ,KNR_CODE_4 ");
		sql.add("   ,KNR_CODE_5 ");
		sql.add("   ,KNR_CODE_6 ");
		sql.add("   ,KSN_KBN ");
		sql.add("   ,HF_PERCENT ");
		sql.add("   ,HF_KIN ");
		sql.add("   ,HF_CNT ");
		sql.add("   ,HF_SEQ) ");
		sql.add(" SELECT m.KAI_CODE ");
		sql.add("       ,m.NENDO ");
		sql.add("       ,m.TUKIDO ");
		sql.add("       ,m.RSC_CODE ");
		sql.add("       ,m.DRV_CODE ");
		sql.add("       ,i.TEK_CODE ");
		sql.add("       ,m.DEP_CODE ");
		sql.add("       ,i.KMK_CODE ");
		sql.add("       ,i.HKM_CODE ");
		sql.add("       ,i.UKM_CODE ");
		sql.add("       ,m.TRI_CODE ");
		sql.add("       ,m.EMP_CODE ");
		sql.add("       ,m.KNR_CODE_1 ");
		sql.add("       ,m.KNR_CODE_2 ");
		sql.add("       ,m.KNR_CODE_3 ");
		sql.add("       ,m.KNR_CODE_4 ");
		sql.add("       ,m.KNR_CODE_5 ");
		sql.add("       ,m.KNR_CODE_6 ");
		sql.add("       ,i.KSN_KBN ");
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		sql.add(getJoinSql_L(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_M(method, driver, driverTable));
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);
	}
}
