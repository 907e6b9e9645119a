/*
 * Keeps a list of in-game toast messages that showToast appends to, and draws them as stacked rows
 * before each GUI render. Each frame the handler first drops finished toasts, then advances each
 * remaining toast's own slide animation. It then draws that toast's background, an info, ok or
 * error icon chosen by its icon value, and up to two 40-character lines of text. Every
 * ToastMessage times itself from its creation: after 15 seconds it reverses, slides out, and is
 * removed once its progress has fallen to zero.
 */
package de.fenrenor.superlib.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import de.fenrenor.superlib.network.FenrenorSuperlibModVariables;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class SuperLibToastIngameOverlay {

    /**
     * The list is static and shared by showToast and the render handler. A toast's position in the
     * list sets its row on screen.
     */
    private static final List<ToastMessage> activeToasts = new ArrayList<>();

    /**
     * Any icon value that matches neither constant is drawn as an error. Text longer than 80
     * characters is shown only up to character 80.
     */
    public static void showToast(String text, int icon) {
        activeToasts.add(new ToastMessage(text, icon));
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void eventHandler(RenderGuiEvent.Pre event) {
        int toastHeight = 20;
        int index = 0;

        // Removing here, before the loop, leaves the list unchanged during the for-each, which
        // would otherwise fail with a ConcurrentModificationException. A toast that reaches zero
        // during this frame's update is still drawn once and is dropped on the next frame.
        activeToasts.removeIf(ToastMessage::isExpired);

        for (ToastMessage toast : activeToasts) {
            toast.update();

            float imageSlideX = -128.0F + 128.0F * toast.getSlideProgress();
            float textSlideX = -300.0F + 300.0F * toast.getSlideProgress();

            // Rows are 20 units apart while the icons are 32 tall, so the toast at index 2 starts
            // at y = 40 and its icon at y = 45.
            int yOffset = index * toastHeight;

            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.setShader(GameRenderer::m_172817_);
            RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

            event.getGuiGraphics().m_280163_(new ResourceLocation("fenrenor_superlib:textures/screens/empty.png"), 0, yOffset, 0, 0, 128, 32, 128, 32);

            // icon 1 = info, 2 = ok, anything else = error
            if (toast.icon == FenrenorSuperlibModVariables.TOAST_ICON_NAMED_Blue_Info) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("fenrenor_superlib:textures/screens/ui_load_info_small.png"), Math.round(imageSlideX), 5 + yOffset, 0, 0, 128, 32, 128, 32);
            } else if (toast.icon == FenrenorSuperlibModVariables.TOAST_ICON_NAMED_Green_Ok) {
                event.getGuiGraphics().m_280163_(new ResourceLocation("fenrenor_superlib:textures/screens/ui_load_ok_small.png"), Math.round(imageSlideX), 5 + yOffset, 0, 0, 128, 32, 128, 32);
            } else {
                event.getGuiGraphics().m_280163_(new ResourceLocation("fenrenor_superlib:textures/screens/ui_load_error_small.png"), Math.round(imageSlideX), 5 + yOffset, 0, 0, 128, 32, 128, 32);
            }

            event.getGuiGraphics().m_280168_().m_85836_();
            event.getGuiGraphics().m_280168_().m_85841_(0.5F, 0.5F, 0.5F);

            int scaledX = 38;
            // The row position is divided by 0.5, matching the 0.5 arguments passed just before.
            // For index 1 the first line uses (9 + 20) / 0.5 = 58 and the second line uses (15 +
            // 20) / 0.5 = 70.
            int scaledY = (int) ((9 + yOffset) / 0.5F);
            String firstPart = toast.text.length() > 40 ? toast.text.substring(0, 40) : toast.text;
            event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, firstPart, (int) (textSlideX + scaledX), scaledY, -1, false);

            scaledY = (int) ((15 + yOffset) / 0.5F);
            String secondPart = toast.text.length() > 40 ? toast.text.substring(40, Math.min(toast.text.length(), 80)) : "";
            event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, secondPart, (int) (textSlideX + scaledX), scaledY, -1, false);

            event.getGuiGraphics().m_280168_().m_85849_();

            index++;
        }

        // This runs even when no toasts are active, resetting depth, blend and colour state for
        // the rest of the GUI.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Holds one toast's text, icon and animation state. update must be called once per frame for
     * the toast to move and, in the end, expire.
     */
    private static class ToastMessage {
        private final String text;
        private final int icon;
        private float slideProgress = 0.0F;
        private long startTime;
        private boolean reverseAnimation = false;

        public ToastMessage(String text, int icon) {
            this.text = text;
            this.icon = icon;
            this.startTime = System.currentTimeMillis();
        }

        public void update() {
            long elapsedTime = System.currentTimeMillis() - startTime;

            if (elapsedTime >= 15000 && !reverseAnimation) {
                reverseAnimation = true;
            }

            // This is slower than the title banner: the first step is 0.05 × 1.1 = 0.055, and
            // progress again settles near 1.05.
            float animationSpeed = 0.05F;
            if (!reverseAnimation) {
                if (slideProgress < 9.0F) {
                    slideProgress += animationSpeed * (1.1F - slideProgress * slideProgress);
                }
            } else {
                if (slideProgress > 0.0F) {
                    slideProgress -= animationSpeed * (1.1F + slideProgress * slideProgress);
                }
            }
        }

        public boolean isExpired() {
            // A new toast also has progress 0, so the reverse flag is what keeps it from being
            // removed before it ever appears.
            return slideProgress <= 0.0F && reverseAnimation;
        }

        public float getSlideProgress() {
            return slideProgress;
        }
    }
}
