package jp.co.zaltefen.trans2.model.employee;

import jp.co.zaltefen.trans2.model.TModel;

/** EmployeeManagerImpl */
public class EmployeeManagerImpl extends TModel implements EmployeeManager {
}
