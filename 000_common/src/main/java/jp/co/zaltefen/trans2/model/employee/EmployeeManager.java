package jp.co.zaltefen.trans2.model.employee;

/** EmployeeManager */
public interface EmployeeManager {
}
