package beltevo.decaying.gatering.adapter;

/**
 * 分类图片网格，与 DrawChildAdapter 相同
 */
public class ImageAdapter extends DrawChildAdapter {
}
