#!/usr/bin/env bash
# Run by Maven at initialize: unpacks the AARs' classes into target/classes, links all resources
# with aapt into target/app.apk and compiles the R classes and stubs/.
set -e
t=target; mkdir -p $t/gen $t/classes $t/aar; res=; pk=; i=0
while IFS='=' read -r k f; do
    case $k in *android-all*) all=$f;; *aar) i=$((i+1)); d=$t/aar/$i; unzip -qo "$f" -d $d
        [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
        [ -d $d/res ] && res="$res -S $d/res" &&
            pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml);;
    esac
done < $t/deps.properties
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/app.apk --extra-packages ${pk#:}
javac -nowarn -d $t/classes -cp "$all" $(find $t/gen stubs -name '*.java')
