package app.device;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class MaskOverlay {
    @SuppressLint("StaticFieldLeak")
    private static MaskOverlay instance=new MaskOverlay();

    public static MaskOverlay getInstance(){
        return instance;
    }

    private View maskView;

    public void attachTo(Activity activity, ViewGroup parent){
        maskView=createMaskView(activity);
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            layoutParams.gravity=Gravity.CENTER;
            parent.addView(maskView,layoutParams);
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams= new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            parent.addView(maskView,layoutParams);
        } else {
            // 其他类型的父容器
            parent.addView(maskView);
        }
    }

    private View createMaskView(Activity activity){
        RelativeLayout mask = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        mask.setLayoutParams(layoutParams);
        mask.setBackgroundResource(R.drawable.launcher_mask);

        return mask;
    }

    public void dismissMask(){
        if(maskView!=null && maskView.getParent()!=null){
            maskView.animate().alpha(0f).setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (maskView!= null && maskView.getParent() != null) {
                                ((ViewGroup) maskView.getParent()).removeView(maskView);
                            }
                            maskView = null;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override

                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
        }
    }
}
