package vivo.util;

class VivoUnionHelper$4$1$1  implements Runnable{

    final VivoUnionHelper$4$1 outer;

    VivoUnionHelper$4$1$1(VivoUnionHelper$4$1 outer) {
        this.outer = outer;
    }

    public void run() {
        // Ends the whole process without normal activity teardown.
        System.exit(0);
    }
}
