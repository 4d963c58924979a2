/*
 * Builds accrual slips from the rows attached to one bean, previews them, stores them, deletes
 * them, and checks their state. prev and entry both copy the bean's slip types and description
 * onto the first row before calling createSlips, so the DAO gets them only through element 0. prev
 * builds the accrual slip and a reversal copy in memory and returns a preview report without
 * storing anything. entry lets ReversingSlipLogic build the slip set, stores each slip, writes
 * both slip numbers back onto every row through the DAO, and reports by number. delete and check
 * work per row on the slip numbers that entry saved.
 */
package jp.co.zaltefen.trans2.sc.model.accrualod;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.ReversingSlipLogic;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.employee.EmployeeManager;
import jp.co.zaltefen.trans2.model.employee.EmployeeSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1Manager;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2Manager;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3Manager;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4Manager;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5Manager;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6Manager;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipLogicFactory;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;

/**
 * 自動未払費用計上OD利用承認
 */
public class AccrualOdManagerImpl extends TModel implements AccrualOdManager {

	/**
	 * Looks the DAO up from the component container on each call; it holds no state of its own.
	 */
	protected AccrualOdDao getDao() {
		return (AccrualOdDao) getComponent(AccrualOdDao.class);
	}

	/**
	 * Returns the DAO's list as it is; the empty list made first is replaced at once, so what
	 * happens on no match depends on the DAO.
	 */
	@Override
	public List<SC_ACCRUAL_OD> search(AccrualOdCondition condition) throws TException {
		List<SC_ACCRUAL_OD> stlList = new ArrayList<SC_ACCRUAL_OD>();
		stlList = getDao().search(condition);
		return stlList;
	}

	/**
	 * Nothing is written to the database here. The list holds the accrual slip and then the
	 * reversal slip from createCancelSlip, and each is set up by its own slip-type logic before
	 * being labelled for preview.
	 */
	@Override
	public byte[] prev(SC_ACCRUAL_OD bean) throws TException {
		SlipManager sm = (SlipManager) getComponent(SlipManager.class);
		AccrualOdDao dao = getDao();
		List<SC_ACCRUAL_OD> acrList = new ArrayList<SC_ACCRUAL_OD>();
		// The list must have at least one row, since element 0 is written to straight away.
		acrList = bean.getAccrualList();

		List<Slip> resultSlip = new ArrayList<Slip>();
		// データを追加
		acrList.get(0).setSlipTypeN(bean.getSlipTypeN());
		acrList.get(0).setSlipTypeR(bean.getSlipTypeR());
		acrList.get(0).setDescCode(bean.getDescCode());
		acrList.get(0).setDescName(bean.getDescName());
		//計上月の伝票を作成
		Slip slip = dao.createSlips(acrList);
		//取消の伝票を作成
		Slip cancelSlip = null;
		// The reversal is derived from the slip just built, so it must run after createSlips.
		cancelSlip = createCancelSlip(cancelSlip, slip, acrList);
		
		resultSlip.add(slip);
		resultSlip.add(cancelSlip);
		//伝票種別ごとのロジックで伝票を設定
		SlipLogicFactory slipLogicFactory = (SlipLogicFactory) getComponent(SlipLogicFactory.class);
		// Each slip is set up by the logic for its own type; the reversal already carries slip
		// type R at this point.
		for (Slip slp : resultSlip) {
		SlipLogic logic = slipLogicFactory.getLogic(slp.getSlipType());
		logic.setupSlip(slp);

		//伝票に名称などを追加
		slp = setOtherData(slp);
		}
		// Both slips were added above, so by the time this check runs the list always holds two
		// entries.
		if (resultSlip.size() == 0) {
			return null;
		}
		//帳票作成
		return sm.getReport(resultSlip);
	}

    /**
     * Unlike prev, the reversal is not made by createCancelSlip. Its date is set on the slip, and
     * ReversingSlipLogic builds the slips that are stored.
     */
    @Override
	public byte[] entry(SC_ACCRUAL_OD bean) throws TException {
		SlipManager sm = (SlipManager) getComponent(SlipManager.class);
		AccrualOdDao dao = getDao();
		List<SC_ACCRUAL_OD> acrList = new ArrayList<SC_ACCRUAL_OD>();
		List<String> slipNoList = new ArrayList<String>();
		List<Slip> slips = new ArrayList<Slip>();

		// As in prev, the bean's own fields travel only on the first row of its list.
		acrList = bean.getAccrualList();
		// データを追加
		acrList.get(0).setSlipTypeN(bean.getSlipTypeN());
		acrList.get(0).setSlipTypeR(bean.getSlipTypeR());
		acrList.get(0).setDescCode(bean.getDescCode());
		acrList.get(0).setDescName(bean.getDescName());

		//伝票を作成
		Slip slip = dao.createSlips(acrList);
		// 翌月計上
        Date reverseDate = DateUtil.getFirstDate(DateUtil.addMonth(slip.getSlipDate(), 1));
		// The reversal date is the first day of the month after the slip date; a slip dated the
		// 20th of month 5 gets the 1st of month 6.
		slip.setReverseDate(reverseDate);

		//振戻伝票を含めて伝票を作成
		slips = getReversingSlipLogic(slip).buildSlip(slip);
		for (Slip slp : slips) {
		// The update count and update date are reset on every slip before it is entered.
		slp.getHeader().setSWK_UPD_CNT(0);//更新回数の初期化
		slp.getHeader().setUPD_DATE(null);//更新日付の初期化
		sm.entry(slp);
		}
		// 計上月の伝票
		String slipNo = slip.getHeader().getSWK_DEN_NO();
		// 精算用の伝票
		String beforeNo = slip.getHeader().getSWK_BEFORE_DEN_NO();

		// Every row gets the same pair of numbers: the accrual slip's number and the header's
		// SWK_BEFORE_DEN_NO. delete later pairs SlpNoR with slip type R. Both numbers are read
		// after the store loop.
		for (SC_ACCRUAL_OD acr : acrList) {
			acr.setSlpNo(slipNo);
	        acr.setSlpNoR(beforeNo);
		dao.entry(acr);
		}
		//帳票作成
		slipNoList.add(slipNo);
		slipNoList.add(beforeNo);
		// The report is built from the two slip numbers and the company code, not from the Slip
		// objects.
		return sm.getReport(getCompanyCode(), slipNoList);
	}

	/**
	 * 翌月1日付の取消伝票を作成
	 * 
	 * @param cancelSlip
	 * @param slips 元伝票
	 * @param acrList
	 * @return 取消伝票
	 */
	public Slip createCancelSlip(Slip cancelSlip, Slip slips, List<SC_ACCRUAL_OD> acrList) {

		// Only the first row is read, for the reversal slip type.
		SC_ACCRUAL_OD acr = acrList.get(0);
		// The source is cloned before reversing, so the slip passed in keeps its own values; the
		// cancelSlip argument's incoming value is replaced here.
		cancelSlip = slips.clone();
		// 過振
		cancelSlip = cancelSlip.toReverseSlip();

		// Taken after toReverseSlip, so the date and type changes below land on the reversed copy.
		SWK_HDR header = cancelSlip.getHeader();

		// 翌月計上
		cancelSlip.setSlipDate(DateUtil.toYMDDate(DateUtil.addDay(DateUtil.getLastDate(header.getSWK_DEN_DATE()),
			1)));
        // The new date is the last day of the header date's month plus one day: a slip in month 3
        // gets day 1 of month 4, whatever its day.
        header.setSWK_KSN_KBN(0);
        // The type and its name both come from slip type R, so the preview shows the reversal
        // under that type.
        header.setSlipType(acr.getSlipTypeR());
		header.setSWK_DEN_SYU_NAME_K((acr.getSlipTypeR()).getNamek());

        // The fiscal month on each detail moves forward by one in step with the date. Month 12
        // becomes month 1 of the next fiscal year, so month 12 of year N turns into month 1 of
        // year N+1, while month 7 just becomes 8.
        for (SWK_DTL dtl : cancelSlip.getDetails()) {
        	// 指定期で12→次期1
        	if (dtl.getSWK_TUKIDO() == 12) {
        		dtl.setSWK_TUKIDO(1);
        		dtl.setSWK_NENDO(dtl.getSWK_NENDO() + 1);
        	} else dtl.setSWK_TUKIDO(dtl.getSWK_TUKIDO() + 1);
        }

		return cancelSlip;
	}

	/**
	 * プレビュー用に伝票へ名称を設定
	 * 
	 * @param slip
	 * @return 伝票
	 * @throws TException
	 */
    public Slip setOtherData(Slip slip) throws TException {
    		// Fills in display names on the header and details in place and returns the same slip;
    		// lookups use the header's company code.
    		SWK_HDR hdr = slip.getHeader();

    		// The prefix is added on every call, so calling twice on one slip would prefix it
    		// twice.
    		hdr.setSWK_DEN_SYU_NAME_K("Preview - " +hdr.getSWK_DEN_SYU_NAME_K());

		DepartmentSearchCondition dep = new DepartmentSearchCondition();
		List<Department> depList = new ArrayList<Department>();
		dep.setCompanyCode(hdr.getKAI_CODE());
		dep.setCode(hdr.getSWK_IRAI_DEP_CODE());

		// The department is looked up only when a code is present, and the first result's name is
		// used.
		if(!Util.isNullOrEmpty(hdr.getSWK_IRAI_DEP_CODE())) {
		DepartmentManager depLogic = (DepartmentManager) getComponent(DepartmentManager.class);
		depList = depLogic.get(dep);
		hdr.setSWK_IRAI_DEP_NAME(depList.get(0).getName());
		}

		EmployeeSearchCondition emp = new EmployeeSearchCondition();
		List<Employee> empList = new ArrayList<Employee>();
		emp.setCompanyCode(hdr.getKAI_CODE());
		emp.setCode(hdr.getSWK_IRAI_EMP_CODE());

		if(!Util.isNullOrEmpty(hdr.getSWK_IRAI_EMP_CODE())) {
		EmployeeManager empLogic = (EmployeeManager) getComponent(EmployeeManager.class);
		empList = empLogic.get(emp);
		hdr.setSWK_IRAI_EMP_NAME(empList.get(0).getName());
		}

		// SC制御情報取得
		SCControlManager manager = (SCControlManager) getComponent(SCControlManager.class);
        // The SC control flags decide which detail dimensions get names in the loop below.
        SCControl sc = manager.get(hdr.getKAI_CODE());

       for (SWK_DTL dtl : slip.getDetails()) {
            // 科目情報取得
			ItemManager im = (ItemManager) getComponent(ItemManager.class);
			// Unlike the other lookups, this one uses the session company code rather than the
			// header's KAI_CODE.
			Item item = im.getItem(getCompanyCode(),
					dtl.getSWK_KMK_CODE(),
					dtl.getSWK_HKM_CODE(),
					dtl.getSWK_UKM_CODE());
			// The flags used below come from the item this returns.
			item = item.getPreferedItem();

        //取引先
		if (!Util.isNullOrEmpty(dtl.getSWK_TRI_CODE()) && item.isUseCustomer()) {

			CustomerSearchCondition cust = new CustomerSearchCondition();
			List<Customer> custList = new ArrayList<Customer>();
			cust.setCompanyCode(hdr.getKAI_CODE());
			cust.setCode(dtl.getSWK_TRI_CODE());
			CustomerManager custLogic = (CustomerManager) getComponent(CustomerManager.class);
			custList = custLogic.get(cust);
			if(custList.size()>0) {
			dtl.setSWK_TRI_NAME(custList.get(0).getName());
			}
		}

		// Only this SC flag decides the department name; the item is not consulted.
		if (sc.isVesselDepartment()) {
       	 	DepartmentSearchCondition bmn = new DepartmentSearchCondition();
       	 	List<Department> bmnList = new ArrayList<Department>();
       	 	bmn.setCompanyCode(hdr.getKAI_CODE());
       	 	bmn.setCode(dtl.getSWK_DEP_CODE());
       	 	DepartmentManager bmnLogic = (DepartmentManager) getComponent(DepartmentManager.class);
       	 	bmnList = bmnLogic.get(bmn);

       	 	if(bmnList.size()>0) {
       	 		dtl.setSWK_DEP_NAME(bmnList.get(0).getName());
       	 	}
        }

        // Each of the six management codes follows one rule. When the SC flag and the item flag
        // are both on, a non-empty code gets the first match's name. Otherwise the code itself is
        // set to null on the preview slip. For example, if management 1 is on in SC control but
        // off for the item, code 1 is erased.
        if (sc.isVesselManagement1() && item.isUseManagement1()) {
	        if (!Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_1())) {
	         	Management1SearchCondition mng1 = new Management1SearchCondition();
	         	List<Management1> mng1List = new ArrayList<Management1>();
	         	mng1.setCompanyCode(hdr.getKAI_CODE());
	         	mng1.setCode(dtl.getSWK_KNR_CODE_1());
	         	Management1Manager mng1Logic = (Management1Manager) getComponent(Management1Manager.class);
	         	mng1List = mng1Logic.get(mng1);

	         	if (mng1List.size()>0) {
	         		dtl.setSWK_KNR_NAME_1(mng1List.get(0).getName());
	         	}
	        }
        } else {
        		// This clears the code on the slip being previewed, not a lookup result.
        		dtl.setSWK_KNR_CODE_1(null);
        }

        if (sc.isVesselManagement2() && item.isUseManagement2()) {
	        if (!Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_2())) {
	         	Management2SearchCondition mng2 = new Management2SearchCondition();
	         	List<Management2> mng2List = new ArrayList<Management2>();
	         	mng2.setCompanyCode(hdr.getKAI_CODE());
	         	mng2.setCode(dtl.getSWK_KNR_CODE_2());
	         	Management2Manager mng2Logic = (Management2Manager) getComponent(Management2Manager.class);
	         	mng2List = mng2Logic.get(mng2);

	         	if (mng2List.size()>0) {
	         		dtl.setSWK_KNR_NAME_2(mng2List.get(0).getName());
	         	}
	        }
        } else {
        		dtl.setSWK_KNR_CODE_2(null);
        }

        if (sc.isVesselManagement3() && item.isUseManagement3()) {
	        if (!Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_3())) {
	         	Management3SearchCondition mng3 = new Management3SearchCondition();
	         	List<Management3> mng3List = new ArrayList<Management3>();
	         	mng3.setCompanyCode(hdr.getKAI_CODE());
	         	mng3.setCode(dtl.getSWK_KNR_CODE_3());
	         	Management3Manager mng3Logic = (Management3Manager) getComponent(Management3Manager.class);
	         	mng3List = mng3Logic.get(mng3);

	         	if (mng3List.size()>0) {
	         		dtl.setSWK_KNR_NAME_3(mng3List.get(0).getName());
	         	}
	        }
        } else {
        		dtl.setSWK_KNR_CODE_3(null);
        }

        if (sc.isVesselManagement4() && item.isUseManagement4()) {
	        if (!Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_4())) {
	         	Management4SearchCondition mng4 = new Management4SearchCondition();
	         	List<Management4> mng4List = new ArrayList<Management4>();
	         	mng4.setCompanyCode(hdr.getKAI_CODE());
	         	mng4.setCode(dtl.getSWK_KNR_CODE_4());
	         	Management4Manager mng4Logic = (Management4Manager) getComponent(Management4Manager.class);
	         	mng4List = mng4Logic.get(mng4);

	         	if (mng4List.size()>0) {
	         		dtl.setSWK_KNR_NAME_4(mng4List.get(0).getName());
	         	}
	        }
        } else {
        		dtl.setSWK_KNR_CODE_4(null);
        }

        if (sc.isVesselManagement5() && item.isUseManagement5()) {
	        if (!Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_5())) {
	         	Management5SearchCondition mng5 = new Management5SearchCondition();
	         	List<Management5> mng5List = new ArrayList<Management5>();
	         	mng5.setCompanyCode(hdr.getKAI_CODE());
	         	mng5.setCode(dtl.getSWK_KNR_CODE_5());
	         	Management5Manager mng5Logic = (Management5Manager) getComponent(Management5Manager.class);
	         	mng5List = mng5Logic.get(mng5);

	         	if (mng5List.size()>0) {
	         		dtl.setSWK_KNR_NAME_5(mng5List.get(0).getName());
	         	}
	        }
        } else {
        		dtl.setSWK_KNR_CODE_5(null);
        }

        if (sc.isVesselManagement6() && item.isUseManagement6()) {
	        if (!Util.isNullOrEmpty(dtl.getSWK_KNR_CODE_6())) {
	         	Management6SearchCondition mng6 = new Management6SearchCondition();
	         	List<Management6> mng6List = new ArrayList<Management6>();
	         	mng6.setCompanyCode(hdr.getKAI_CODE());
	         	mng6.setCode(dtl.getSWK_KNR_CODE_6());
	         	Management6Manager mng6Logic = (Management6Manager) getComponent(Management6Manager.class);
	         	mng6List = mng6Logic.get(mng6);

	         	if (mng6List.size()>0) {
	         		dtl.setSWK_KNR_NAME_6(mng6List.get(0).getName());
	         	}
	        }
        } else {
        		dtl.setSWK_KNR_CODE_6(null);
        }
        }
        // The input slip has been changed in place and is returned as is.
        return slip;
    }

	/**
	 * 削除
	 *
	 * @param acr リスト
	 * @throws TException 
	 */
	@Override
	public void delete(SC_ACCRUAL_OD acr) throws TException {
		// The locks use NOWAIT, so if another session holds them the call fails at once with
		// W01133 and nothing is deleted.
		lockTables();
		// For each row the accrual slip, the reversal slip and the key row are deleted in that
		// order. The slip types come from the outer bean, while the numbers come from each row.
		for (SC_ACCRUAL_OD dtl : acr.getAccrualList()) {
			//計上伝票の削除
			SlipManager sm = (SlipManager) getComponent(SlipManager.class);
	    		// A bare slip carrying only company, slip type and number is built to name the
	    		// slip to delete.
	    		Slip slip = new Slip();

	    		SWK_HDR hdr = slip.getHeader();
	    		hdr.setKAI_CODE(getCompanyCode());
	    		hdr.setSWK_DEN_SYU(acr.getSlipTypeN().getCode());
	    		hdr.setSWK_DEN_NO(dtl.getSlpNo());
	    		sm.delete(slip);
	    		//過振伝票の削除
	    		slip = new Slip();
	    		hdr = slip.getHeader();
	    		hdr.setKAI_CODE(getCompanyCode());
	    		// Slip type R is paired with SlpNoR, the SWK_BEFORE_DEN_NO that entry saved.
	    		hdr.setSWK_DEN_SYU(acr.getSlipTypeR().getCode());
	    		hdr.setSWK_DEN_NO(dtl.getSlpNoR());
	    		sm.delete(slip);
	    		//キーの削除
	    		AccrualOdDao dao = (AccrualOdDao) getComponent(AccrualOdDao.class);
	    		// The key row goes last, after both of its slips have been deleted.
	    		dao.delete(dtl);
	    	}
	}

	/**
	 * 振戻伝票ロジックを返す
	 * 
	 * @param slip
	 * @return SlipLogic
	 */
	public SlipLogic getReversingSlipLogic(Slip slip) {
        // The logic is set with the slip's type and data kind before buildSlip is called in entry.
        SlipLogic logic = (SlipLogic) getComponent(ReversingSlipLogic.class);
        logic.setSlipType(slip.getSlipType());
        logic.setDataType(slip.getHeader().getSWK_DATA_KBN());
        return logic;
    }

    /**
	 * テーブルにロックを掛ける
	 * 
	 * @throws TException
	 */
	protected void lockTables() throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			// Both header and detail tables are locked in one connection before any slip is
			// deleted.
			DBUtil.execute(conn, "LOCK TABLE GL_SWK_HDR IN SHARE ROW EXCLUSIVE MODE NOWAIT");
			DBUtil.execute(conn, "LOCK TABLE SWK_DTL IN SHARE ROW EXCLUSIVE MODE NOWAIT");
		} catch (TException e) {
			// Any failure here, including a lock held by another session, becomes the single
			// message code W01133.
			throw new TException("W01133");
		}
	}

	@Override
	public boolean check(SC_ACCRUAL_OD accrual) throws TException {
		// Returns true when any stored accrual slip of these rows has a state other than entry,
		// deny or field deny, or a nonzero SWK_SHR_KBN.
		Connection conn = DBUtil.getConnection();
		SQLCreator sql = new SQLCreator();
		boolean countbln = false;
		try {
		// ヘッダー
			sql.add(" SELECT COUNT(*) COUNT FROM GL_SWK_HDR");
		    sql.add(" WHERE KAI_CODE    = ?", getCompanyCode());// 会社コード
		    // The state values are bound as parameters, so the NOT IN list follows SlipState.
		    sql.add(" AND ( SWK_UPD_KBN NOT IN ( ? ,", SlipState.ENTRY.value);// 入力、
		    sql.add("                            ? ,", SlipState.DENY.value);// 否認、
		    sql.add("                            ? )", SlipState.FIELD_DENY.value);// 現場否認以外
		    sql.add(" OR   SWK_SHR_KBN <> 0 ) ");
		    // The false seed 1 = 2 lets each slip number be appended as one more OR term. With an
		    // empty list or all blank numbers the query matches nothing, so the count is 0 and the
		    // result is false.
		    sql.add(" AND   ( 1 = 2 ");
			for (SC_ACCRUAL_OD dtl : accrual.getAccrualList()) {
				// Only SlpNo, the accrual slip, is checked here; the reversal number SlpNoR is not
				// part of the query.
				if (!Util.isNullOrEmpty(dtl.getSlpNo())) {
		    sql.add(" OR SWK_DEN_NO = ? ", dtl.getSlpNo());
		    }
		    }
		    sql.add(" ) ");

		    Statement statement = DBUtil.getStatement(conn);
		    ResultSet rs = DBUtil.select(statement, sql);

		    // COUNT(*) yields one row, so any nonzero count sets the flag.
		    while (rs.next()) {
		    	if (rs.getInt("COUNT") != 0) {
		    		countbln = true;
		    	}
		    }

			DBUtil.close(rs);
			DBUtil.close(statement);
			
			return countbln;
		} catch (Exception e) {
			// Any failure, including SQL errors, is wrapped as a TException.
			throw new TException(e);
		} finally {
			// The connection is closed on both the success and the failure path.
			DBUtil.close(conn);
		}
	}
}
