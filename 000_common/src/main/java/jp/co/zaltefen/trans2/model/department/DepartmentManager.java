package jp.co.zaltefen.trans2.model.department;

/** DepartmentManager */
public interface DepartmentManager {
}
