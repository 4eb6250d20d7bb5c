package beltevo.decaying.gatering.model;

/**
 * 主页刷新数据
 */
public final class RefreshMainEvent {
}
