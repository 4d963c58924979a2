package jp.co.zaltefen.trans2.model.security;

/** ProgramExclusiveManager */
public interface ProgramExclusiveManager {
}
