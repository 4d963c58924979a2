package jp.co.zaltefen.trans2.gl.model.allocation;

import java.sql.Connection;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 配賦計算
 */
public class AllocationCalculateDaoImpl extends TModel implements AllocationCalculateDao {

	/** 抽出条件 */
	protected AllocationCalculateCondition condition = null;

	/** コネクションオブジェクト */
	protected Connection conn = null;

	/** 端数処理 */
	protected int keyDigit = 0;

	/** 改行と連続空白を詰めたSQLを返すSQLCreator */
	protected class HFSQLCreator extends SQLCreator {

		/**
		 * Newlines become spaces, then each pass halves runs of spaces. Three passes shrink runs
		 * of up to 8 spaces to one (8 → 4 → 2 → 1); longer runs keep more than one (9 → 5 → 3 →
		 * 2).
		 */
		@Override
		public String toSQL() {
			return sql.toString().replaceAll("\n", " ").replaceAll("  ", " ").replaceAll("  ", " ").replaceAll("  ",
				" ");
		}

	}

	/**
	 * Inserts a proportional share of each source amount for every driver row of the same
	 * resource, tagged with the current level.
	 */
	public void processIII_7() throws TException {

		debug("7．ドライバー情報_比例（コストドライバー）登録");

		final AllocationMethodType method = AllocationMethodType.PROPORTION;
		final CostDriverType driver = CostDriverType.IMPORT;
		CostDriverTableType driverTable = null;

		// ドライバー情報_比例（コストドライバー）登録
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
		// HF_PERCENT is this row's share of the resource's driver total; DRV_NUM 30 of SUM_DRV_NUM
		// 120 gives 0.25. A zero SUM_DRV_NUM makes the division fail, and the whole insert with
		// it.
		sql.add("       ,m.DRV_NUM / s.SUM_DRV_NUM ");
		// Each share is rounded to keyDigit decimals on its own, so the shares need not add up to
		// i.HF_KIN. For example, three equal shares of 100 at 0 digits give 33 each, 99 in total.
		sql.add("       ,ROUND(m.DRV_NUM / s.SUM_DRV_NUM * i.HF_KIN, ?) ", keyDigit);
		sql.add("       ,? ", condition.getLevel());
		// ROWNUM numbers the rows of this one insert 1..n in join output order, not per resource.
		sql.add("       ,ROWNUM ");
		sql.add(" FROM   ( ");
		// driverTable is always null here.
		sql.add(getJoinSql_N(method, driver, driverTable));
		sql.add("         ) m ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_O(method, driver, driverTable));
		// Rows pair only within the same company and resource, and each m row repeats once for
		// every i row of its resource.
		sql.add("             ) s ON m.KAI_CODE = s.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = s.RSC_CODE ");
		sql.add(" INNER  JOIN ( ");
		sql.add(getJoinSql_D());
		sql.add("             ) i ON m.KAI_CODE = i.KAI_CODE ");
		sql.add("                AND m.RSC_CODE = i.RSC_CODE ");

		execute(conn, sql);

	}

	/**
	 * Adds the HF_ADJ adjustment to matching driver rows, leaving all other rows unchanged.
	 */
	public void processIII_8() throws TException {

		debug("8．ドライバー情報_調整更新");

		HFSQLCreator sql = new HFSQLCreator();
		sql.add("");
		sql.add(" UPDATE HF_DRV_INFO drv ");
		// HF_ADJ is added to the already rounded HF_KIN from step 7, so this must run after
		// processIII_7. Running it twice adds the adjustment twice.
		sql.add(" SET    drv.Hf_KIN = drv.HF_KIN + ");
		sql.add(" ( ");
		sql.add("   SELECT adj.HF_ADJ ");
		sql.add("   FROM  ( ");
		sql.add(getJoinSql_P());
		sql.add("          ) adj ");
		sql.add("   WHERE  drv.KAI_CODE = adj.KAI_CODE ");
		sql.add("   AND    drv.NENDO    = adj.NENDO ");
		sql.add("   AND    drv.TUKIDO   = adj.TUKIDO ");
		sql.add("   AND    drv.RSC_CODE = adj.RSC_CODE ");
		sql.add("   AND    drv.TEK_CODE = adj.TEK_CODE ");
		sql.add("   AND    drv.DEP_CODE = adj.DEP_CODE ");
		sql.add("   AND    drv.KMK_CODE = adj.KMK_CODE ");
		// A NULL sub-account never equals anything in SQL, so both sides map NULL to ' ' to let
		// two NULL codes match. As a result, a stored ' ' code also matches NULL.
		sql.add(
			"   AND    (CASE WHEN drv.HKM_CODE IS NOT NULL THEN drv.HKM_CODE ELSE ' ' END) = (CASE WHEN adj.HKM_CODE IS NOT NULL THEN adj.HKM_CODE ELSE ' ' END) ");
		sql.add(
			"   AND    (CASE WHEN drv.UKM_CODE IS NOT NULL THEN drv.UKM_CODE ELSE ' ' END) = (CASE WHEN adj.UKM_CODE IS NOT NULL THEN adj.UKM_CODE ELSE ' ' END) ");
		sql.add("   AND    drv.HF_CNT = adj.HF_CNT ");
		sql.add("   AND    drv.HF_SEQ = adj.HF_SEQ ");
		sql.add("   AND    drv.KSN_KBN = adj.KSN_KBN ");
		sql.add(" ) ");
		// Without this EXISTS, rows with no adjustment row would get HF_KIN + NULL, which is NULL.
		// The scalar subquery above must return at most one row per target row, or the update
		// fails.
		sql.add("   WHERE EXISTS ( ");
		sql.add("               SELECT 1 ");
		sql.add("               FROM  ( ");
		sql.add(getJoinSql_P());
		sql.add("                     ) seq ");
		sql.add("                   WHERE  drv.KAI_CODE = seq.KAI_CODE ");
		sql.add("                   AND    drv.NENDO    = seq.NENDO ");
		sql.add("                   AND    drv.TUKIDO   = seq.TUKIDO ");
		sql.add("                   AND    drv.RSC_CODE = seq.RSC_CODE ");
		sql.add("                   AND    drv.TEK_CODE = seq.TEK_CODE ");
		sql.add("                   AND    drv.DEP_CODE = seq.DEP_CODE ");
		sql.add("                   AND    drv.KMK_CODE = seq.KMK_CODE ");
		sql.add(
			"                   AND    (CASE WHEN drv.HKM_CODE IS NOT NULL THEN drv.HKM_CODE ELSE ' ' END) = (CASE WHEN seq.HKM_CODE IS NOT NULL THEN seq.HKM_CODE ELSE ' ' END) ");
		sql.add(
			"                   AND    (CASE WHEN drv.UKM_CODE IS NOT NULL THEN drv.UKM_CODE ELSE ' ' END) = (CASE WHEN seq.UKM_CODE IS NOT NULL THEN seq.UKM_CODE ELSE ' ' END) ");
		sql.add("                   AND    drv.HF_CNT = seq.HF_CNT ");
		sql.add("                   AND    drv.HF_SEQ = seq.HF_SEQ ");
		sql.add("                   AND    drv.KSN_KBN = seq.KSN_KBN ");
		sql.add("  ) ");

		execute(conn, sql);
	}

	/**
	 * Registers allocation slips: headers first, then the credit and debit lines for the current
	 * company, fiscal year, month and level.
	 */
	public void processIII_9() throws TException {

		debug("9．配賦仕訳登録");

		// 配賦仕訳ヘッダー登録
		HFSQLCreator sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_SWK_HDR ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,SWK_DEN_DATE ");
		sql.add("   ,SWK_DEN_NO ");
		sql.add("   ,SWK_TEK_CODE ");
		sql.add("   ,SWK_TEK ");
		sql.add("   ,SWK_UPD_KBN ");
		sql.add("   ,SWK_KSN_KBN ");
		sql.add("   ,SWK_IRAI_DEP_CODE ");
		sql.add("   ,SWK_IRAI_EMP_CODE ");
		sql.add("   ,SWK_IRAI_DATE ");
		sql.add("   ,SWK_SHR_KBN ");
		sql.add("   ,SWK_RSC_CODE ");
		sql.add("   ,SWK_HF_CNT ");
		sql.add("   ,INP_DATE ");
		sql.add("   ,UPD_DATE ");
		sql.add("   ,PRG_ID ");
		sql.add("   ,USR_ID) ");
		// DISTINCT collapses the many driver rows of a resource into one header row.
		sql.add(" SELECT DISTINCT ");
		sql.add("        drv.KAI_CODE ");
		sql.add("       ,? ", condition.getSlipDate());
		// The slip number is the slip date's year-month string followed by RSC_CODE and KSN_KBN.
		// The detail insert builds DEN_NO the same way so its lines link to this header, so both
		// must change together.
		sql.add("       ,? || drv.RSC_CODE || drv.KSN_KBN ", DateUtil.toYMPlainString(condition.getSlipDate()));
		sql.add("       ,drv.TEK_CODE ");
		sql.add("       ,tek.RSC_NAME ");
		sql.add("       ,? ", SlipState.ENTRY.value);
		sql.add("       ,drv.KSN_KBN ");
		sql.add("       ,? ", getUser().getDepartment().getCode());
		sql.add("       ,? ", getUserCode());
		sql.addYMDHMS("       ,? ", getNow());
		sql.add("       ,? ", 0);
		sql.add("       ,drv.RSC_CODE ");
		sql.add("       ,tek.HF_CNT ");
		sql.addYMDHMS("       ,? ", getNow());
		sql.add("       ,NULL ");
		sql.add("       ,? ", getProgramCode());
		sql.add("       ,? ", getUserCode());
		sql.add(" FROM   HF_DRV_INFO drv ");
		// Driver rows whose resource has no HF_RULE_MST row get no header.
		sql.add(" INNER  JOIN HF_RULE_MST tek ON drv.KAI_CODE = tek.KAI_CODE ");
		sql.add("                            AND drv.RSC_CODE = tek.RSC_CODE ");
		sql.add(" WHERE  drv.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add(" AND    drv.NENDO = ? ", condition.getFiscalYear());
		sql.add(" AND    drv.TUKIDO = ? ", condition.getFiscalMonth());
		// Only driver rows of the current level get headers.
		sql.add(" AND    drv.HF_CNT = ? ", condition.getLevel());
		execute(conn, sql);

		// 配賦仕訳明細登録
		sql = new HFSQLCreator();

		sql.add("");
		sql.add(" INSERT INTO HF_SWK_DTL ");
		sql.add("   (KAI_CODE ");
		sql.add("   ,SWK_DEN_DATE ");
		sql.add("   ,SWK_DEN_NO ");
		sql.add("   ,SWK_GYO_NO ");
		sql.add("   ,SWK_NENDO ");
		sql.add("   ,SWK_TUKIDO ");
		sql.add("   ,SWK_DC_KBN ");
		sql.add("   ,SWK_KMK_CODE ");
		sql.add("   ,SWK_HKM_CODE ");
		sql.add("   ,SWK_UKM_CODE ");
		sql.add("   ,SWK_DEP_CODE ");
		sql.add("   ,SWK_KIN ");
		sql.add("   ,SWK_TRI_CODE ");
		sql.add("   ,SWK_EMP_CODE ");
		sql.add("   ,SWK_KNR_CODE_1 ");
		sql.add("   ,SWK_KNR_CODE_2 ");
		sql.add("   ,SWK_KNR_CODE_3 ");
		sql.add("   ,SWK_KNR_CODE_4 ");
		sql.add("   ,SWK_KNR_CODE_5 ");
		sql.add("   ,SWK_KNR_CODE_6 ");
		sql.add("   ,SWK_UPD_KBN ");
		sql.add("   ,SWK_KSN_KBN ");
		sql.add("   ,SWK_CUR_CODE ");
		sql.add("   ,RSC_CODE ");
		sql.add("   ,HF_CNT) ");
		sql.add(" SELECT hf.KAI_CODE ");
		sql.add("       ,hf.DEN_DATE ");
		sql.add("       ,hf.DEN_NO ");
		// SWK_GYO_NO is ROWNUM over the whole insert, so line numbers continue across slips
		// instead of restarting for each DEN_NO.
		sql.add("       ,ROWNUM ");
		sql.add("       ,hf.NENDO ");
		sql.add("       ,hf.TUKIDO ");
		sql.add("       ,hf.DC_KBN ");
		sql.add("       ,hf.KMK_CODE ");
		sql.add("       ,hf.HKM_CODE ");
		sql.add("       ,hf.UKM_CODE ");
		sql.add("       ,hf.DEP_CODE ");
		sql.add("       ,hf.HF_KIN ");
		sql.add("       ,hf.TRI_CODE ");
		sql.add("       ,hf.EMP_CODE ");
		sql.add("       ,hf.KNR_CODE_1 ");
		sql.add("       ,hf.KNR_CODE_2 ");
		sql.add("       ,hf.KNR_CODE_3 ");
		sql.add("       ,hf.KNR_CODE_4 ");
		sql.add("       ,hf.KNR_CODE_5 ");
		sql.add("       ,hf.KNR_CODE_6 ");
		sql.add("       ,hf.UPD_KBN ");
		sql.add("       ,hf.KSN_KBN ");
		sql.add("       ,hf.CUR_CODE ");
		sql.add("       ,hf.RSC_CODE ");
		sql.add("       ,hf.HF_CNT ");
		sql.add(" FROM   (SELECT rsc.KAI_CODE ");
		sql.add("               ,? DEN_DATE ", condition.getSlipDate());
		sql.add("               ,? || rsc.RSC_CODE || rsc.KSN_KBN AS DEN_NO ",
			DateUtil.toYMPlainString(condition.getSlipDate()));
		sql.add("               ,rsc.NENDO ");
		sql.add("               ,rsc.TUKIDO ");
		// Credit lines come from HF_RSC_INFO and debit lines from HF_DRV_INFO. Both post to the
		// account held in HF_RULE_MST for the resource.
		sql.add("               ,? DC_KBN ", Dc.CREDIT.value);
		sql.add("               ,tek.KMK_CODE ");
		sql.add("               ,tek.HKM_CODE ");
		sql.add("               ,tek.UKM_CODE ");
		sql.add("               ,rsc.DEP_CODE ");
		sql.add("               ,rsc.HF_KIN ");
		sql.add("               ,rsc.TRI_CODE ");
		sql.add("               ,rsc.EMP_CODE ");
		sql.add("               ,rsc.KNR_CODE_1 ");
		sql.add("               ,rsc.KNR_CODE_2 ");
		sql.add("               ,rsc.KNR_CODE_3 ");
		sql.add("               ,rsc.KNR_CODE_4 ");
		sql.add("               ,rsc.KNR_CODE_5 ");
		sql.add("               ,rsc.KNR_CODE_6 ");
		sql.add("               ,? UPD_KBN ", SlipState.ENTRY.value);
		sql.add("               ,rsc.KSN_KBN ");
		sql.add("               ,cmp.CUR_CODE ");
		sql.add("               ,rsc.RSC_CODE ");
		sql.add("               ,tek.HF_CNT ");
		sql.add("         FROM   HF_RSC_INFO rsc ");
		sql.add("         INNER  JOIN HF_RULE_MST tek ON rsc.KAI_CODE = tek.KAI_CODE ");
		sql.add("                                    AND rsc.RSC_CODE = tek.RSC_CODE ");
		// A company missing from CMP_MST loses all its lines because of this inner join.
		sql.add("         INNER  JOIN CMP_MST cmp ON rsc.KAI_CODE = cmp.KAI_CODE ");
		sql.add("         WHERE  rsc.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("         AND    rsc.NENDO = ? ", condition.getFiscalYear());
		sql.add("         AND    rsc.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add("         AND    rsc.HF_CNT = ? ", condition.getLevel());
		sql.add("         UNION ALL ");
		sql.add("         SELECT drv.KAI_CODE ");
		sql.add("               ,? DEN_DATE ", condition.getSlipDate());
		sql.add("               ,? || drv.RSC_CODE || drv.KSN_KBN AS DEN_NO ",
			DateUtil.toYMPlainString(condition.getSlipDate()));
		sql.add("               ,drv.NENDO ");
		sql.add("               ,drv.TUKIDO ");
		sql.add("               ,? DC_KBN ", Dc.DEBIT.value);
		sql.add("               ,tek.KMK_CODE ");
		sql.add("               ,tek.HKM_CODE ");
		sql.add("               ,tek.UKM_CODE ");
		sql.add("               ,drv.DEP_CODE ");
		sql.add("               ,drv.HF_KIN ");
		sql.add("               ,drv.TRI_CODE ");
		sql.add("               ,drv.EMP_CODE ");
		sql.add("               ,drv.KNR_CODE_1 ");
		sql.add("               ,drv.KNR_CODE_2 ");
		sql.add("               ,drv.KNR_CODE_3 ");
		sql.add("               ,drv.KNR_CODE_4 ");
		sql.add("               ,drv.KNR_CODE_5 ");
		sql.add("               ,drv.KNR_CODE_6 ");
		sql.add("               ,? UPD_KBN ", SlipState.ENTRY.value);
		sql.add("               ,drv.KSN_KBN ");
		sql.add("               ,cmp.CUR_CODE ");
		sql.add("               ,drv.RSC_CODE ");
		sql.add("               ,tek.HF_CNT ");
		sql.add("         FROM   HF_DRV_INFO drv ");
		sql.add("         INNER  JOIN HF_RULE_MST tek ON drv.KAI_CODE = tek.KAI_CODE ");
		sql.add("                                    AND drv.RSC_CODE = tek.RSC_CODE ");
		sql.add("         INNER  JOIN CMP_MST cmp ON drv.KAI_CODE = cmp.KAI_CODE ");
		sql.add("         WHERE  drv.KAI_CODE = ? ", condition.getCompanyCode());
		sql.add("         AND    drv.NENDO = ? ", condition.getFiscalYear());
		sql.add("         AND    drv.TUKIDO = ? ", condition.getFiscalMonth());
		sql.add("         AND    drv.HF_CNT = ? ", condition.getLevel());
		sql.add("        ) hf ");
		// Sort keys are select-list positions of the outer query, KAI_CODE through UKM_CODE.
		// Adding a column before the tenth shifts them.
		sql.add(" ORDER  BY 1 ");
		sql.add("          ,2 ");
		sql.add("          ,3 ");
		sql.add("          ,4 ");
		sql.add("          ,5 ");
		sql.add("          ,6 ");
		sql.add("          ,7 ");
		sql.add("          ,8 ");
		sql.add("          ,9 ");
		sql.add("          ,10 ");

		execute(conn, sql);
	}

}
